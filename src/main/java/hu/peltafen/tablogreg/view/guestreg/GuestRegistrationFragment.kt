/*
 * Runs one step of a two-page guest registration form: the page-1 step stores first name, last
 * name and company, and the page-2 step adds host and comment and sends the guest. The step an
 * instance shows comes from its "page" argument, or from a "guest" argument that also prefills
 * page 1. initLayout localizes texts, sizes views against the visible display frame, styles inputs
 * and wires the done key, then updateUI applies company colors. Data crosses pages in
 * controlActivity.guestViewModel. Page 2 sends it through SocketHelper, and the success broadcast
 * (SEND_SUCCESS) or a 60-second timeout (ERROR) ends the progress indicator.
 */
package hu.peltafen.tablogreg.view.guestreg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.databinding.FragmentGuestRegistrationBinding
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.error.ErrorEnum
import hu.peltafen.tablogreg.model.error.ErrorHandler
import hu.peltafen.tablogreg.model.error.LOCAL_GUEST_ERROR
import hu.peltafen.tablogreg.model.error.NETWORK_TIMEOUT_ERROR
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.guestdone.GuestDoneFragment
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel.GuestRegistrationAction
import java.io.File

/**
 * 60000 ms is 60 seconds, counted from the moment page 2 sends the guest; a SEND_SUCCESS within
 * that time cancels it, otherwise socketTimeoutRunnable reports a network timeout error.
 */
private const val SOCKET_TIMEOUT_MS = 60000L

/**
 * Guest registration screen
 */
class GuestRegistrationFragment : BaseFragment<FragmentGuestRegistrationBinding, GuestRegistrationViewModel>(), GuestRegistrationViewModel.IGuestRegistrationCallback {

    /**
     * Turns the socket's success broadcast into SEND_SUCCESS, with the "payload" extra as the
     * payload. It only receives while the fragment is resumed, because it is registered in
     * onResume and unregistered in onPause.
     */
    private val socketBroadcastReceiver = GuestRegistrationSocketReceiver(this)

    /**
     * Kept as one field instance because removeCallbacks in the SEND_SUCCESS branch only removes
     * the exact Runnable object that was posted; a fresh lambda there would leave the timeout
     * pending and the error would still appear after a success.
     */
    private val socketTimeoutRunnable = Runnable { onAction(GuestRegistrationAction.ERROR, ErrorHandler.resolve(ErrorEnum.NETWORK_ERROR, NETWORK_TIMEOUT_ERROR)) }

    /**
     * Factories that put the screen's inputs into the arguments bundle, which initLayout and the
     * page-1 FORWARD branch read back.
     */
    companion object {
        /**
         * Any page value other than 1 makes initLayout show page 2, so get() and get(1) give page
         * 1 while get(2), get(0) or get(3) give page 2, as long as no "guest" argument is present.
         */
        fun get(page: Int = 1): GuestRegistrationFragment {
            val fragment = GuestRegistrationFragment()
            val args = Bundle()
            args.putInt("page", page)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the guest response as a Parcelable without a "page" entry; getInt then yields 0,
         * but the non-null guest still forces page 1 and prefills its fields, and the page-1
         * FORWARD copies the guest's id into the shared guest model.
         */
        fun get(guest: GuestResponse): GuestRegistrationFragment {
            // Logs the whole guest response as JSON under the tag "GuestStatementFragment".
            Log.d("GuestStatementFragment", Gson().toJson(guest))
            val fragment = GuestRegistrationFragment()
            val args = Bundle()
            args.putParcelable("guest", guest)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The binding, the view model and initLayout are created only on the first call; when the view
     * is created again the same root is returned and the view model is taken back from the
     * binding, so entered values, listeners and layout positions stay as they were.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_registration, container, false)
            // The fragment itself is the view model's callback, so validation errors and clicks
            // come back through onAction.
            viewModel = GuestRegistrationViewModel(this)
            // Setting vm on the binding connects the layout's click handlers and observable fields
            // to this view model.
            binding!!.vm = viewModel
            initLayout()
        } else {
            viewModel = binding!!.vm
        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        controlActivity.currentFragment = this
        // The action string here must match the one GuestRegistrationSocketReceiver checks; if
        // they differ, success broadcasts are never handled and every send ends in the timeout
        // error.
        controlActivity.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_GUEST_REG_SUCCESS"))
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; runCatching discards that so onPause cannot crash.
        runCatching { controlActivity.unregisterReceiver(socketBroadcastReceiver) }
    }

    override fun reloadFragment() {

    }

    /**
     * Runs once per fragment instance, from the first onCreateView; the page choice, view
     * positions and listeners it sets depend on the arguments and the display at that moment.
     */
    private fun initLayout() {
        if (binding == null) return

        // Closed input container height in pixels; the input container is placed this far above
        // the bottom of the visible frame.
        val defaultInputContainerSmallHeight = resources.getDimensionPixelSize(R.dimen.guest_reg_input_container_height_closed).toFloat()
        val defaultPageCounterPadding = resources.getDimensionPixelSize(R.dimen.guest_reg_page_counter_padding)

        // The preference value is applied in sp units, so it scales with the system font size.
        binding?.regInputFirstname?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding?.regInputLastname?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding?.regInputCompany?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding?.regInputHost?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        binding?.regInputComment?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)

        // All labels and hints are looked up with the locale of the in-app selected language
        // through getStringResource.
        binding?.backLabel?.text = R.string.back_label.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
        binding?.mainWelcomeTitle?.text = R.string.guest_reg_title.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())

        binding?.regInputFirstname?.hint = R.string.reg_input_firstname.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
        binding?.regInputLastname?.hint = R.string.reg_input_lastname.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
        binding?.regInputCompany?.hint = R.string.reg_input_company.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
        binding?.regInputHost?.hint = R.string.reg_input_host.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
        binding?.regInputComment?.hint = R.string.reg_input_comment.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())

        // requireArguments throws when no bundle is set and the cast fails for a non-GuestResponse
        // value; runCatching turns either case into a failed result whose getOrNull is null, which
        // the page check treats as "no guest".
        val guestResult = runCatching { requireArguments().getParcelable("guest") as GuestResponse? }.onSuccess {
            if (it != null) {
                viewModel?.firstname?.set(it.guest.firstName)
                viewModel?.lastname?.set(it.guest.lastName)
                viewModel?.company?.set(it.guest.companyName ?: "")
                // Missing host name parts become empty strings, so a null host gives a single
                // space " " rather than an empty host.
                viewModel?.host?.set("${it.host?.firstName ?: ""} ${it.host?.lastName ?: ""}")
            }
        }

        //page 1
        if ((arguments != null && arguments!!.getInt("page") == 1) || guestResult.getOrNull() != null) {
            // currentPage decides what checkInput validates and which FORWARD branch onAction
            // takes.
            viewModel?.currentPage = 1
            binding?.hintLabel?.text = R.string.reg_input_firstname_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
            // The active counter has no padding and full opacity, while the inactive one is padded
            // and drawn at 40% opacity.
            binding?.pageCounter1?.setPadding(0, 0, 0, 0)
            binding?.pageCounter1?.alpha = 1f
            binding?.pageCounter2?.setPadding(defaultPageCounterPadding, defaultPageCounterPadding, defaultPageCounterPadding, defaultPageCounterPadding)
            binding?.pageCounter2?.alpha = 0.4f
            // The layout observes these ObservableInts, so only the chosen page's inputs are
            // shown.
            viewModel?.page1Visibility?.set(View.VISIBLE)
            viewModel?.page2Visibility?.set(View.GONE)
        } else {
            // Page 2 shows the optional-field hint, with the page counter styling reversed.
            viewModel?.currentPage = 2
            binding?.hintLabel?.text = R.string.reg_input_optional_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
            binding?.pageCounter1?.setPadding(defaultPageCounterPadding, defaultPageCounterPadding, defaultPageCounterPadding, defaultPageCounterPadding)
            binding?.pageCounter1?.alpha = 0.4f
            binding?.pageCounter2?.setPadding(0, 0, 0, 0)
            binding?.pageCounter2?.alpha = 1f
            viewModel?.page1Visibility?.set(View.GONE)
            viewModel?.page2Visibility?.set(View.VISIBLE)
        }

        // Declared here and assigned below so that the layout-change listener can capture the
        // final value.
        val hintImageHeight: Float
        //Layout változtatások
        val displaySize = Point()
        // Display size in pixels; both scale factors below divide its height by 1024.
        controlActivity.windowManager.defaultDisplay.getSize(displaySize)

        // Title offset scaled from 160 px on a 1024 px-high display; for example, a display 2048
        // px high gives 2048 / 1024 * 160 = 320 px.
        val titleY = (displaySize.y / 1024f) * 160f

        val rect = Rect()
        val decorView = controlActivity.window.decorView
        // The visible display frame excludes areas covered by system windows such as the soft
        // keyboard, so rect.bottom is the lowest pixel the user can see.
        decorView.getWindowVisibleDisplayFrame(rect)
        binding?.mainWelcomeTitle?.y = titleY
        // The formula reduces to rect.bottom - closedHeight - titleY - 30, so the title reaches
        // down to 30 px above the input container; for example, bottom 2000, closed height 200 and
        // titleY 320 give 1450 px.
        binding?.mainWelcomeTitle?.layoutParams?.height = displaySize.y - titleY.toInt() - (displaySize.y - (rect.bottom.toFloat() - defaultInputContainerSmallHeight)).toInt() - 30
        binding?.mainWelcomeTitle?.requestLayout()

        binding?.regHintLlContainer?.layoutParams?.height = displaySize.y - (displaySize.y - (rect.bottom.toFloat() - defaultInputContainerSmallHeight)).toInt() - 30
        binding?.regHintLlContainer?.requestLayout()

        // The input container's top is placed exactly its closed height above the visible bottom,
        // so its lower edge lies on the bottom of the visible frame.
        binding?.inputContainer?.y = rect.bottom.toFloat() - defaultInputContainerSmallHeight

        // Hint image height scaled from 167 px on a 1024 px-high display; for example, a 2048
        // px-high display gives 334 px.
        hintImageHeight = (displaySize.y / 1024f) * 167f

        // The hint image and its container both end up with hintImageHeight.
        binding?.regHintImage?.layoutParams?.height = hintImageHeight.toInt()
        binding?.regHintImage?.requestLayout()

        binding?.regHintLlContainer?.layoutParams?.height = hintImageHeight.toInt()
        binding?.regHintLlContainer?.requestLayout()

        // Re-position the title, input container and hint image whenever the visible frame changes (e.g. keyboard)
        binding?.container?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Runs on every layout pass of the container. It reads the visible frame into the same
            // rect again and repeats the title and input-container placement with the 30 px
            // margin, reusing displaySize, titleY and hintImageHeight from initLayout. It always
            // uses the closed container height, whether the keyboard is open or not.
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                decorView.getWindowVisibleDisplayFrame(rect)
                // The closed height is read from resources again on each pass, with the same value
                // as defaultInputContainerSmallHeight.
                val inputContainerY = rect.bottom.toFloat() - resources.getDimensionPixelSize(R.dimen.guest_reg_input_container_height_closed)
                binding?.mainWelcomeTitle?.y = titleY
                binding?.mainWelcomeTitle?.layoutParams?.height = displaySize.y - titleY.toInt() - (displaySize.y - inputContainerY).toInt() - 30
                binding?.inputContainer?.y = inputContainerY
                binding?.regHintImage?.layoutParams?.height = hintImageHeight.toInt()
            }
        })

        //Szín változtatás
        if (binding?.regInputFirstname?.text.isNullOrEmpty()) {
            // Initial styling rule, repeated for each of the five inputs: a field with no text
            // gets the inactive background, hint color and icon tint, and a field with text gets
            // the active ones.
            binding?.regInputFirstnameContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
            binding?.regInputFirstname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
            binding?.regInputFirstnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
        } else {
            binding?.regInputFirstnameContainer?.setBackgroundResource(R.drawable.reg_active_bg)
            binding?.regInputFirstname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive))
            binding?.regInputFirstnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
        }

        if (binding?.regInputLastname?.text.isNullOrEmpty()) {
            binding?.regInputLastnameContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
            binding?.regInputLastname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
            binding?.regInputLastnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
        } else {
            binding?.regInputLastnameContainer?.setBackgroundResource(R.drawable.reg_active_bg)
            binding?.regInputLastname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive))
            binding?.regInputLastnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
        }

        if (binding?.regInputCompany?.text.isNullOrEmpty()) {
            binding?.regInputCompanyContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
            binding?.regInputCompany?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
            binding?.regInputCompanyIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
        } else {
            binding?.regInputCompanyContainer?.setBackgroundResource(R.drawable.reg_active_bg)
            binding?.regInputCompany?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive))
            binding?.regInputCompanyIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
        }

        if (binding?.regInputHost?.text.isNullOrEmpty()) {
            binding?.regInputHostContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
            binding?.regInputHost?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
            binding?.regInputHostIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
        } else {
            binding?.regInputHostContainer?.setBackgroundResource(R.drawable.reg_active_bg)
            binding?.regInputHost?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive))
            binding?.regInputHostIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
        }

        if (binding?.regInputComment?.text.isNullOrEmpty()) {
            binding?.regInputCommentContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
            binding?.regInputComment?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
            binding?.regInputCommentIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
        } else {
            binding?.regInputCommentContainer?.setBackgroundResource(R.drawable.reg_active_bg)
            binding?.regInputComment?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive))
            binding?.regInputCommentIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
        }

        // On focus, the field turns active and the shared hint label shows that field's hint. On
        // losing focus it returns to inactive styling only if it is empty, so a filled field keeps
        // its active look. The four listeners below follow the same rule, each with its own hint
        // string.
        binding?.regInputFirstname?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding?.hintLabel?.text = R.string.reg_input_firstname_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
                    binding?.regInputFirstnameContainer?.setBackgroundResource(R.drawable.reg_active_bg)
                    binding?.regInputFirstname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorText4))
                    binding?.regInputFirstnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
                } else {
                    if (binding?.regInputFirstname?.text.isNullOrEmpty()) {
                        binding?.regInputFirstnameContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
                        binding?.regInputFirstname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
                        binding?.regInputFirstnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }

        // Same focus rule as the first name field, using the last name hint.
        binding?.regInputLastname?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding?.hintLabel?.text = R.string.reg_input_lastname_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
                    binding?.regInputLastnameContainer?.setBackgroundResource(R.drawable.reg_active_bg)
                    binding?.regInputLastname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorText4))
                    binding?.regInputLastnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
                } else {
                    if (binding?.regInputLastname?.text.isNullOrEmpty()) {
                        binding?.regInputLastnameContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
                        binding?.regInputLastname?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
                        binding?.regInputLastnameIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }

        // Same focus rule, using the company hint.
        binding?.regInputCompany?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding?.hintLabel?.text = R.string.reg_input_company_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
                    binding?.regInputCompanyContainer?.setBackgroundResource(R.drawable.reg_active_bg)
                    binding?.regInputCompany?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorText4))
                    binding?.regInputCompanyIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
                } else {
                    if (binding?.regInputCompany?.text.isNullOrEmpty()) {
                        binding?.regInputCompanyContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
                        binding?.regInputCompany?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
                        binding?.regInputCompanyIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }

        // Same focus rule, using the host hint.
        binding?.regInputHost?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding?.hintLabel?.text = R.string.reg_input_host_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
                    binding?.regInputHostContainer?.setBackgroundResource(R.drawable.reg_active_bg)
                    binding?.regInputHost?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorText4))
                    binding?.regInputHostIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
                } else {
                    if (binding?.regInputHost?.text.isNullOrEmpty()) {
                        binding?.regInputHostContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
                        binding?.regInputHost?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
                        binding?.regInputHostIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }

        // Same focus rule, using the comment hint.
        binding?.regInputComment?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding?.hintLabel?.text = R.string.reg_input_comment_hint.getStringResource(LanguageUtils.getLocaleForSelectedLanguage())
                    binding?.regInputCommentContainer?.setBackgroundResource(R.drawable.reg_active_bg)
                    binding?.regInputComment?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorText4))
                    binding?.regInputCommentIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputActive), PorterDuff.Mode.SRC_IN)
                } else {
                    if (binding?.regInputComment?.text.isNullOrEmpty()) {
                        binding?.regInputCommentContainer?.setBackgroundResource(R.drawable.reg_inactive_bg)
                        binding?.regInputComment?.setHintTextColor(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive))
                        binding?.regInputCommentIcon?.setColorFilter(ContextCompat.getColor(controlActivity, R.color.colorGuestRegInputInactive), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }


        //Start hozzárendelés
        binding?.regInputCompany?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // The done key or an Enter key-down on the company field acts like the next button: it
            // moves forward only when checkInput passes. Returning false in every case leaves the
            // event unconsumed, so the TextView's own editor-action handling still runs.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (viewModel?.checkInput() == true) {
                        onAction(GuestRegistrationAction.FORWARD, null)
                    }
                    return false
                }
                return false
            }
        })

        // Same handling for the comment field; on page 2 checkInput always returns true, so done
        // immediately sends the registration.
        binding?.regInputComment?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event!!.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (viewModel?.checkInput() == true) {
                        onAction(GuestRegistrationAction.FORWARD, null)
                    }
                    return false
                }
                return false
            }
        })

        // Company colors and the background image are applied after the layout and listeners are
        // set up.
        updateUI()
    }

    /**
     * Dispatch hub for actions from the view model, the timeout runnable and
     * SocketReceiveRunnable. ERROR expects an Error as data, SEND_SUCCESS expects a GuestResponse,
     * and actions that match no branch are ignored.
     */
    override fun onAction(action: Any, data: Any?) {
        if (action == GuestRegistrationAction.ERROR) {
            // Progress is hidden first so that an error ends any send started on page 2; data that
            // is not an Error hides the progress but shows no dialog.
            controlActivity.hideProgress()
            if (data is Error) {
                controlActivity.showErrorDialog(data.message)
            }
        } else if (action == GuestRegistrationAction.BACK) {
            // Also reached from the page-1 counter on page 2, which returns to the page-1 fragment
            // through the activity.
            controlActivity.back()
        } else if (action == GuestRegistrationAction.FORWARD) {
            if (viewModel?.currentPage == 1) {
                // Clearing and then initializing gives each page-1 forward a fresh guest in the
                // shared activity model; the setters below need init to have run first.
                controlActivity.guestViewModel.clearGuest()
                controlActivity.guestViewModel.init()

                // When the screen was opened for an existing guest, its id is carried over so the
                // registration refers to that guest.
                runCatching { requireArguments().getParcelable("guest") as GuestResponse? }.onSuccess {
                    if (it != null) {
                        controlActivity.guestViewModel.setId(it.guest.id)
                    }
                }

                // Every FORWARD this screen raises follows a passing checkInput, so on page 1
                // these three fields are non-empty here.
                controlActivity.guestViewModel.setFirstName(viewModel?.firstname?.get()!!)
                controlActivity.guestViewModel.setLastName(viewModel?.lastname?.get()!!)
                controlActivity.guestViewModel.setCompany(viewModel?.company?.get()!!)

                // The page-2 step is a new fragment instance; it sees the page-1 data only through
                // controlActivity.guestViewModel.
                controlActivity.loadFragment(get(2), true)
            } else {
                // Host and comment are optional and default to empty strings.
                controlActivity.guestViewModel.setHost(viewModel?.host?.get() ?: "")
                controlActivity.guestViewModel.setComment(viewModel?.comment?.get() ?: "")

                // Without a guest object nothing is sent: a local guest error is shown and the
                // method returns before progress or the timeout start.
                if (controlActivity.guestViewModel.guest == null) {
                    onAction(GuestRegistrationAction.ERROR, ErrorHandler.resolve(ErrorEnum.LOCAL_ERROR, LOCAL_GUEST_ERROR))
                    return
                }

                // Progress stays visible until SEND_SUCCESS or an ERROR hides it.
                controlActivity.showProgress()
                // The qrRegistration flag selects which object is sent, guestQr or guest; in
                // either case a company id from CompanyHelper is filled in only when none is
                // selected yet.
                if (controlActivity.guestViewModel.qrRegistration) {
                    if (controlActivity.guestViewModel.guestQr?.selectedCompany == null) {
                        controlActivity.guestViewModel.guestQr?.selectedCompany = CompanyHelper.getCompanyId()
                    }
                    SocketHelper.registerQrGuest(controlActivity.guestViewModel.guestQr!!)
                } else {
                    if (controlActivity.guestViewModel.guest?.selectedCompany == null) {
                        controlActivity.guestViewModel.guest?.selectedCompany = CompanyHelper.getCompanyId()
                    }
                    SocketHelper.registerGuest(controlActivity.guestViewModel.guest!!)
                }

                // The timeout is posted only after the send call, on the activity's handler, so it
                // can fire after this fragment has paused; SEND_SUCCESS removes it.
                controlActivity.handler.postDelayed(socketTimeoutRunnable, SOCKET_TIMEOUT_MS)
            }
        } else if (action == GuestRegistrationAction.SEND_SUCCESS) {
            // data is the "payload" GuestResponse passed by SocketReceiveRunnable, and it is
            // handed on to GuestDoneFragment.
            runCatching { controlActivity.handler.removeCallbacks(socketTimeoutRunnable) }
            controlActivity.hideProgress()
            controlActivity.loadFragment(GuestDoneFragment.get(data as GuestResponse), true)
        }
    }

    /**
     * Errors reported through the base callback take the same path as ERROR actions.
     */
    override fun onError(error: Error) {
        onAction(GuestRegistrationAction.ERROR, error)
    }

    /**
     * Applies the company branding: the primary color tints backgrounds and accents, and the
     * secondary color tints text and icons; the background image is drawn from CompanyHelper's
     * file when one exists.
     */
    private fun updateUI(){
        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()
        val background: File? = CompanyHelper.getBackground()

        //background/open_bg
        if (background != null) {
            // Decoding falls back from inSampleSize 2 to 4 to 8. Each step halves width and height
            // again; for example, a 4000x3000 image becomes 2000x1500, then 1000x750, then
            // 500x375, so fewer pixels are held in memory.
            try {
                var options = BitmapFactory.Options()
                options.inSampleSize = 2
                val bitmap = BitmapFactory.decodeFile(background.absolutePath, options)
                binding?.background?.setImageBitmap(bitmap)
            } catch (e: Exception) {
                try {
                    var options = BitmapFactory.Options()
                    options.inSampleSize = 4
                    val bitmap = BitmapFactory.decodeFile(background.absolutePath, options)
                    binding?.background?.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    var options = BitmapFactory.Options()
                    options.inSampleSize = 8
                    val bitmap = BitmapFactory.decodeFile(background.absolutePath, options)
                    binding?.background?.setImageBitmap(bitmap)
                }
            }
        }

        //main_top_left_design
        binding?.topLeftDesignBg?.setColorFilter(primaryColor)

        //main_back_btn
        binding?.backImage?.setColorFilter(secondaryColor)
        binding?.backLabel?.setTextColor(secondaryColor)

        //main_welcome_title
        binding?.mainWelcomeTitle?.setTextColor(secondaryColor)

        //main_hint_label
        binding?.hintLabel?.setTextColor(primaryColor)

        //main_hint_iv
        binding?.regHintImage?.setColorFilter(secondaryColor)

        //step gombok
        binding?.pageCounter1Bg?.setColorFilter(primaryColor)
        // Both page counters get the same colors; initLayout marks which one is active only
        // through padding and alpha.
        binding?.pageCounter2Bg?.setColorFilter(primaryColor)
        binding?.pageCounter1Label?.setTextColor(secondaryColor)
        binding?.pageCounter2Label?.setTextColor(secondaryColor)

        //next button
        binding?.regInputNextBg?.setColorFilter(primaryColor)
        binding?.regInputArrow?.setColorFilter(secondaryColor)

        //page 1 card
        binding?.regFormCardBg?.setCardBackgroundColor(secondaryColor)
    }
}
