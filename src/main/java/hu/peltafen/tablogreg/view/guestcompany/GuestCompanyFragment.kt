/*
 * Shows a grid of offices so a guest can pick a company, then moves on to guest registration.
 * onCreateView inflates the layout only once and keeps the binding, and initLayout sets localized
 * labels, loads the adapter from CompanyHelper and applies the colours. onStart copies an optional
 * "guest" argument into the view model. Adapter taps and the forward button both go through
 * onAction, which updates the button's opacity and the shared company id, then opens registration
 * either fresh or for the passed guest.
 */
package hu.peltafen.tablogreg.view.guestcompany

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.FragmentGuestCompanyBinding
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationFragment

class GuestCompanyFragment : BaseFragment<FragmentGuestCompanyBinding, GuestCompanyViewModel>(), IBaseCallback {

    companion object {
        /**
         * Creates the screen without arguments, so guestResponse stays null and SELECTED opens
         * registration through GuestRegistrationFragment.get(1).
         */
        fun get(): GuestCompanyFragment {
            Log.d("GuestCompanyFragment", "no args")
            return GuestCompanyFragment()
        }

        /**
         * Stores the guest under the "guest" key that onStart reads back.
         */
        fun get(guest: GuestResponse): GuestCompanyFragment {
            Log.d("GuestCompanyFragment", Gson().toJson(guest))
            val fragment = GuestCompanyFragment()
            val bundle = Bundle()
            bundle.putParcelable("guest", guest)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first use, with the fragment passed as the callback whose onAction handles
     * CompanyAction.SELECT.
     */
    private val adapter: CompanyAdapter by lazy {
        CompanyAdapter(controlActivity, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives a destroyed view, so on return the old view and its vm are reused
        // and initLayout does not run again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_company, container, false)
            viewModel = GuestCompanyViewModel()
            binding!!.vm = viewModel
            initLayout()
        } else {
            viewModel = binding!!.vm
        }
        return binding!!.root
    }

    override fun reloadFragment() {

    }

    override fun onStart() {
        super.onStart()

        // runCatching absorbs the exception requireArguments throws when no arguments were set,
        // which leaves guestResponse null.
        runCatching {
            viewModel?.guestResponse = requireArguments().getParcelable("guest")
        }
    }

    override fun onResume() {
        super.onResume()
        controlActivity.currentFragment = this
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initLayout() {
        if (binding != null) {
            binding?.backLabel?.text = getStringResource(R.string.back_label, LanguageUtils.getLocaleForSelectedLanguage())

            binding?.statementLabel?.text =
                getStringResource(R.string.select_company_label_title, LanguageUtils.getLocaleForSelectedLanguage())

            binding?.hintLabel?.text =
                getStringResource(R.string.select_company_label_instructions, LanguageUtils.getLocaleForSelectedLanguage())

            binding?.regStatementNext?.text =
                getStringResource(R.string.forward_label, LanguageUtils.getLocaleForSelectedLanguage())

            binding?.companies?.layoutManager = GridLayoutManager(controlActivity, 4)
            binding?.companies?.adapter = adapter
            // At 0.4 the forward button looks inactive; onAction raises it to 1.0 once the adapter
            // reports a selection.
            binding?.regStatementNextAction?.alpha = 0.4f

            binding?.backAction?.setOnClickListener { controlActivity.back() }

            // Moves on only once a company is selected.
            binding?.regStatementNextAction?.setOnClickListener {
                if (adapter.hasSelectedCompany()) onAction(GuestCompanyViewModel.GuestCompanyAction.SELECTED)
            }

            // With no offices the grid stays empty.
            CompanyHelper.getOffices()?.let {
                adapter.load(it)
            }

            updateUI()
        }
    }

    override fun onAction(action: Any, data: Any?) {
        if (action == GuestCompanyViewModel.GuestCompanyAction.ERROR) {
            controlActivity.hideProgress()
            if (data is Error) {
                controlActivity.showErrorDialog(data.message)
            }
        } else if (action == CompanyAdapter.CompanyAction.SELECT) {

            // Alpha tracks the current selection, so clearing it dims the button again.
            if (adapter.hasSelectedCompany()) {
                binding?.regStatementNextAction?.alpha = 1.0f
            } else {
                binding?.regStatementNextAction?.alpha = 0.4f
            }

            // Sends null when nothing is selected, since getSelectedCompany() then yields no id.
            controlActivity.guestViewModel.setCompanyId(adapter.getSelectedCompany()?.id)
        } else if (action == GuestCompanyViewModel.GuestCompanyAction.SELECTED) {
            if (viewModel?.guestResponse == null) {
                controlActivity.loadFragment(GuestRegistrationFragment.get(1), true)
            } else {
                // Terms acceptance is sent over the socket before navigating, and only for an
                // existing guest.
                SocketHelper.guestTermsAccepted(viewModel!!.guestResponse!!.guest)
                controlActivity.loadFragment(GuestRegistrationFragment.get(viewModel!!.guestResponse!!), true)
            }
        }
    }

    override fun onError(error: hu.peltafen.tablogreg.model.error.Error) {
        onAction(GuestCompanyViewModel.GuestCompanyAction.ERROR, error)
    }

    private fun updateUI() {
        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()

        // If decoding throws, for example from running out of memory, it retries with sample size
        // 4 and then 8. That gives a half, then a quarter, then an eighth of each side. An error
        // at size 8 is not caught.
        CompanyHelper.getBackground()?.let {
            try {
                val bmfBitmapOptions = BitmapFactory.Options()
                bmfBitmapOptions.inSampleSize = 2
                binding?.background?.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath, bmfBitmapOptions))
            } catch (e: Throwable) {
                try {
                    val bmfBitmapOptions = BitmapFactory.Options()
                    bmfBitmapOptions.inSampleSize = 4
                    binding?.background?.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath, bmfBitmapOptions))
                } catch (e: Throwable) {
                    val bmfBitmapOptions = BitmapFactory.Options()
                    bmfBitmapOptions.inSampleSize = 8
                    binding?.background?.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath, bmfBitmapOptions))
                }
            }
        }

        // The primary colour tints the backgrounds and the hint, and the secondary colour is used
        // for the back label.
        binding?.topLeftDesignBg?.setColorFilter(primaryColor)
        binding?.regStatementNextBg?.setColorFilter(primaryColor)

        binding?.backLabel?.setTextColor(secondaryColor)
        binding?.hintLabel?.setTextColor(primaryColor)
    }
}
