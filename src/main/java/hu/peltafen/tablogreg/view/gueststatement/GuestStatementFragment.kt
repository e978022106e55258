/*
 * Shows the statements a guest must agree to, then moves the flow on. The binding and its view
 * model are made once and reused if the view is rebuilt. The view model's clicks and the adapter's
 * events both arrive in onAction. Without a guest, FORWARD opens the company or registration
 * screen. With a guest and no offices, it tells the socket and waits: a broadcast receiver, live
 * from onResume to onPause, gets the success event, while a timeout runnable on the activity
 * handler reports an error unless SEND_SUCCESS removes it first.
 */
package hu.peltafen.tablogreg.view.gueststatement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.databinding.FragmentGuestStatementBinding
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.LOCAL_STATEMENT_NOT_AGREED
import hu.peltafen.tablogreg.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.guestcompany.GuestCompanyFragment
import hu.peltafen.tablogreg.view.guestdone.GuestDoneFragment
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationFragment

/**
 * Wait before socketTimeoutRunnable reports a network timeout: 60000 ms is one minute.
 */
private const val SOCKET_TIMEOUT_MS = 60000L

class GuestStatementFragment: BaseFragment<FragmentGuestStatementBinding, GuestStatementViewModel>(), GuestStatementViewModel.IGuestStatementCallback {

    companion object {
        /**
         * With no arguments, the read in onStart throws inside runCatching, so guestResponse is
         * left as it is.
         */
        fun get(): GuestStatementFragment {
            Log.d(GuestStatementFragment::class.java.simpleName, "no args")
            return GuestStatementFragment()
        }

        /**
         * Stores the guest under "guest", the key that onStart reads back into the view model.
         */
        fun get(guest: GuestResponse): GuestStatementFragment {
            Log.d(GuestStatementFragment::class.java.simpleName, Gson().toJson(guest))
            val fragment = GuestStatementFragment()
            val bundle = Bundle()
            bundle.putParcelable("guest", guest)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only the guest registration success action is handled. Its "payload" parcelable is passed to
     * SEND_SUCCESS through runOnUiThread.
     */
    private val socketBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS" -> {
                    controlActivity.runOnUiThread {
                        onAction(GuestStatementViewModel.GuestStatementAction.SEND_SUCCESS, intent?.getParcelableExtra<GuestResponse>("payload"))
                    }
                }
            }
        }
    }

    /**
     * Lazy, so it is first built in initLayout, where controlActivity is already in use. onAction
     * handles its TOGGLE_STATEMENT and SCROLL_TO actions.
     */
    private val adapter: StatementAdapter by lazy { StatementAdapter(controlActivity, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view. On re-creation the same root and view model are returned,
        // and initLayout and adapter.load do not run again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_guest_statement,
                container,
                false
            )
            viewModel = GuestStatementViewModel(this)
            binding!!.vm = viewModel
            this.initLayout()
        } else {
            // Taking the view model from the binding keeps the guestResponse set before.
            viewModel = binding!!.vm
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so guestResponse is refreshed from the arguments. requireArguments
        // throws when there are none, and runCatching swallows that.
        runCatching { viewModel?.guestResponse = requireArguments().getParcelable("guest") }
    }

    override fun onResume() {
        super.onResume()

        controlActivity.currentFragment = this
        // Registered here and removed in onPause, so success broadcasts reach this screen only
        // while it is resumed.
        registerSocketEventReceiver()
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws if the receiver is not registered, and runCatching absorbs
        // that.
        runCatching { unregisterSocketEventReceiver() }
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            // Also ends the progress shown while waiting in FORWARD. A dialog appears only when
            // data is an Error.
            GuestStatementViewModel.GuestStatementAction.ERROR -> {
                controlActivity.hideProgress()
                if (data is Error) {
                    controlActivity.showErrorDialog(data.message)
                }
            }

            GuestStatementViewModel.GuestStatementAction.BACK -> {
                controlActivity.back()
            }

            // Moving on needs every statement agreed, otherwise error -10003 is shown. With a
            // guest and no offices, no fragment is loaded here; the screen waits for the success
            // broadcast, or reports a timeout after SOCKET_TIMEOUT_MS.
            GuestStatementViewModel.GuestStatementAction.FORWARD -> {
                if (adapter.hasAllAgreed()) {
                    if (viewModel?.guestResponse == null) {
                        if (CompanyHelper.hasOffices()) {
                            controlActivity.loadFragment(GuestCompanyFragment.get(), true)
                        } else {
                            controlActivity.loadFragment(GuestRegistrationFragment.get(), true)
                        }
                    } else {
                        // Tells the socket that this guest accepted the terms before either branch
                        // continues.
                        SocketHelper.guestTermsAccepted(viewModel?.guestResponse!!.guest)

                        if (CompanyHelper.hasOffices()) {
                            controlActivity.loadFragment(GuestRegistrationFragment.get(viewModel?.guestResponse!!), true)
                        } else {
                            controlActivity.showProgress()
                            // If no success broadcast removes it within 60000 ms, the runnable
                            // reports NETWORK_TIMEOUT_ERROR. removeCallbacks drops every pending
                            // post of this same Runnable, even if FORWARD was pressed twice.
                            controlActivity.handler.postDelayed(socketTimeoutRunnable, SOCKET_TIMEOUT_MS)
                        }
                    }
                } else {
                    // Goes back through onAction so the not-agreed case uses the same dialog path
                    // as other errors.
                    onAction(GuestStatementViewModel.GuestStatementAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_STATEMENT_NOT_AGREED))
                }
            }

            // Only the look of the button changes: 0.4 alpha until all statements are agreed.
            // FORWARD checks hasAllAgreed again on its own.
            StatementAdapter.StatementAction.TOGGLE_STATEMENT -> {
                if (adapter.hasAllAgreed()) {
                    binding?.regStatementNextAction?.alpha = 1f
                } else {
                    binding?.regStatementNextAction?.alpha = 0.4f
                }
            }

            StatementAdapter.StatementAction.SCROLL_TO -> {
                if (binding == null) {
                    return
                }
                // data is the adapter position. The outer scroll view moves to that item's y
                // offset.
                val position = data as Int
                val view = binding!!.statements.layoutManager!!.findViewByPosition(position)
                binding!!.statementScrollview.smoothScrollTo(0, view!!.y.toInt())
            }

            GuestStatementViewModel.GuestStatementAction.SEND_SUCCESS -> {
                // Cancels the pending timeout so no error dialog appears after the done screen
                // opens.
                runCatching { controlActivity.handler.removeCallbacks(socketTimeoutRunnable) }

                controlActivity.hideProgress()
                // data is the GuestResponse taken from the broadcast's "payload" extra.
                controlActivity.loadFragment(GuestDoneFragment.get(data as GuestResponse), true)
            }
        }
    }

    /**
     * Errors reported through the callback use the same ERROR handling as local ones.
     */
    override fun onError(error: Error) {
        this.onAction(GuestStatementViewModel.GuestStatementAction.ERROR, error)
    }

    override fun reloadFragment() {}

    /**
     * The texts follow the language chosen in the app, through LanguageUtils' locale, not the
     * device default.
     */
    private fun initLayout() {
        if (binding == null) {
            return
        }
        binding?.backLabel?.text = getStringResource(R.string.back_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.statementLabel?.text = getStringResource(R.string.statement_title, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.hintLabel?.text = getStringResource(R.string.statement_hint, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.regStatementAcceptLabel?.text = getStringResource(R.string.statement_accept_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.regStatementNext?.text = getStringResource(R.string.forward_label, LanguageUtils.getLocaleForSelectedLanguage())

        // A vertical list whose items come from the lazy adapter, so it is built here for the
        // first time.
        binding?.statements?.layoutManager = LinearLayoutManager(controlActivity)
        binding?.statements?.adapter = adapter

        // Starts at the dimmed 0.4 alpha that TOGGLE_STATEMENT uses when not all are agreed.
        binding?.regStatementNextAction?.alpha = 0.4f

        // Fills the statement list. updateUI then applies the company styling.
        adapter.load()

        updateUI()
    }

    private fun registerSocketEventReceiver() {
        val filter = IntentFilter()
        filter.addAction("hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS")
        ContextCompat.registerReceiver(controlActivity, socketBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterSocketEventReceiver() {
        controlActivity.unregisterReceiver(socketBroadcastReceiver)
    }

    private fun updateUI() {
        // The primary color tints the decorations and the accent labels. The secondary color is
        // used only for the back label.
        val primary = CompanyHelper.getPrimaryColor()
        val secondary = CompanyHelper.getSecondaryColor()

        val background = CompanyHelper.getBackground()
        if (background != null) {
            // Decodes the background at inSampleSize 2. If that throws, it tries 4, then 8. A
            // 2000x1000 image becomes 1000x500, then 500x250, then 250x125. A failure on the third
            // try is not caught.
            try {
                val options = BitmapFactory.Options()
                options.inSampleSize = 2
                binding?.background?.setImageBitmap(BitmapFactory.decodeFile(background.absolutePath, options))
            } catch (e: Throwable) {
                try {
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 4
                    binding?.background?.setImageBitmap(BitmapFactory.decodeFile(background.absolutePath, options))
                } catch (e: Throwable) {
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 8
                    binding?.background?.setImageBitmap(BitmapFactory.decodeFile(background.absolutePath, options))
                }
            }
        }

        binding?.topLeftDesignBg?.setColorFilter(primary)
        binding?.regStatementNextBg?.setColorFilter(primary)
        binding?.backLabel?.setTextColor(secondary)
        binding?.regStatementAcceptLabel?.setTextColor(primary)
        binding?.hintLabel?.setTextColor(primary)
    }

    /**
     * Runs only if still queued after SOCKET_TIMEOUT_MS. ERROR then hides the progress and shows
     * the timeout message.
     */
    private val socketTimeoutRunnable = Runnable {
        onAction(GuestStatementViewModel.GuestStatementAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR))
    }

}
