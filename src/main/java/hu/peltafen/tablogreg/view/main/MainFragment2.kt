/*
 * Drives the kiosk's main screen: it inflates its binding once and reuses it when the view is
 * recreated, sets up a snapping language carousel, and repaints labels, colours, background, logo
 * and a QR code from company and preference state. Every refresh goes through onAction with
 * UPDATE_UI, which is called from onResume, from initLayout, when the carousel settles on a
 * language, when the adapter reports LANG_SELECTED, and from reloadFragment. While the screen is
 * resumed, a Runnable on the activity's handler posts itself again every second to refresh the
 * date, and onPause removes it. Button actions from the view model also arrive through onAction,
 * which picks the next fragment from printer error, statement and office state.
 */
package hu.peltafen.tablogreg.view.main

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.FragmentMain2Binding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.createBitmap
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.dialogs.GeneralDialogs
import hu.peltafen.tablogreg.view.guestcompany.GuestCompanyFragment
import hu.peltafen.tablogreg.view.guestlogin2.GuestLoginFragment2
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationFragment
import hu.peltafen.tablogreg.view.gueststatement.GuestStatementFragment
import hu.peltafen.tablogreg.view.language.LanguageFragment
import kotlin.math.roundToInt

private const val TAG = "MainFragment"

/**
 * Serves as the callback for both MainViewModel, which receives this in its constructor, and
 * LangAdapter, which receives this as well, so events from both reach onAction.
 */
class MainFragment2 : BaseFragment<FragmentMain2Binding, MainViewModel>(),
    MainViewModel.IMainCallback {

    companion object {
        /**
         * Factory that returns a fresh instance and passes no arguments.
         */
        fun get() = MainFragment2()
    }

    /**
     * Lazy, so controlActivity is read only on first use; the carousel and the scroll listener
     * share this manager, and the listener uses it to map the snapped view back to an adapter
     * position.
     */
    private val langLayoutManager by lazy { LinearLayoutManager(controlActivity) }

    /**
     * Receives this fragment as its callback, so LANG_SELECTED comes back through onAction; its
     * padding is set later, once the carousel height is known.
     */
    private val langAdapter by lazy {
        LangAdapter(
            controlActivity, this
        )
    }

    /**
     * Self-rescheduling tick: each run updates the date and then posts itself again 1000 ms later,
     * so the chain continues until removeCallbacks in onPause drops the pending post.
     */
    private val timerRunnable = object : Runnable {

        override fun run() {
            timerUpdate()
            controlActivity.handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On first creation the binding is inflated, a new view model is attached and initLayout
        // wires the views; when the view is recreated, the view model is taken back from the
        // binding, so listeners and adapter are not attached a second time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_main_2,
                container,
                false
            )

            viewModel = MainViewModel(this)
            binding!!.vm = viewModel

            initLayout()
        } else {
            viewModel = binding!!.vm
        }

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // On each start the activity runs its emergency check first and its error check second.
        controlActivity.shouldTriggerEmergency()
        controlActivity.shouldTriggerError()
    }

    override fun onResume() {
        super.onResume()

        // The LANGUAGE_SELECTOR branch reads currentFragment to decide whether a LanguageFragment
        // is already showing.
        controlActivity.currentFragment = this

        // post rather than postDelayed, so the date is refreshed as soon as the screen resumes.
        controlActivity.handler.post(timerRunnable)

        // Repaints on every resume, so language or company changes made on other screens are
        // shown.
        onAction(MainViewModel.MainAction.UPDATE_UI)
    }

    override fun onPause() {
        super.onPause()

        controlActivity.handler.removeCallbacks(timerRunnable)
    }

    override fun onStop() {
        super.onStop()
    }

    private fun initLayout() {

        // The same label assignments are repeated in updateUI, so a label added here must also be
        // added there.
        binding?.guestLoginLabel?.text = getStringResource(R.string.main_guest_login, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.guestRegistrationLabel?.text = getStringResource(R.string.main_guest_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessUsageLabel?.text = getStringResource(R.string.main_contactless_use_description, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginLabel?.text = getStringResource(R.string.main_contactless_login_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginSubLabel?.text = getStringResource(R.string.main_contactless_login_sub_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.kioskLoginLabel?.text = getStringResource(R.string.main_kiosk_login_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.kioskLoginSubLabel?.text = getStringResource(R.string.main_kiosk_login_sub_label, LanguageUtils.getLocaleForSelectedLanguage())

        // With clipping turned off on these containers, their children can draw past the
        // containers' bounds.
        binding?.container4?.clipToPadding = false
        binding?.container4?.clipToOutline = false
        binding?.container4?.clipChildren = false
        binding?.container6?.clipToPadding = false
        binding?.container6?.clipToOutline = false
        binding?.container6?.clipChildren = false
        binding?.container7?.clipToPadding = false
        binding?.container7?.clipToOutline = false
        binding?.container7?.clipChildren = false
        binding?.container8?.clipToPadding = false
        binding?.container8?.clipToOutline = false
        binding?.container8?.clipChildren = false
        binding?.container10?.clipToPadding = false
        binding?.container10?.clipToOutline = false
        binding?.container10?.clipChildren = false
        binding?.container11?.clipToPadding = false
        binding?.container11?.clipToOutline = false
        binding?.container11?.clipChildren = false
        binding?.container12?.clipToPadding = false
        binding?.container12?.clipToOutline = false
        binding?.container12?.clipChildren = false
        binding?.qrContainer?.clipToPadding = false
        binding?.qrContainer?.clipToOutline = false
        binding?.qrContainer?.clipChildren = false
        binding?.guestRegistrationAction?.clipToPadding = false
        binding?.guestRegistrationAction?.clipToOutline = false
        binding?.guestRegistrationAction?.clipChildren = false

        // The version label is written from a fixed string, not read from build data.
        viewModel?.appVersion?.set("v 1.5.0.1259(.stage)")

        // LinearSnapHelper makes the carousel come to rest with one item centred, and it is also
        // installed as the fling listener.
        val snapHelper = LinearSnapHelper()
        binding?.languagesRecyclerview?.layoutManager = langLayoutManager
        snapHelper.attachToRecyclerView(binding?.languagesRecyclerview!!)
        binding?.languagesRecyclerview?.onFlingListener = (snapHelper)
        binding?.languagesRecyclerview?.adapter = langAdapter

        // Deferred with post until after layout, because the RecyclerView height is still 0 before
        // it is measured. For example, a height of 600 px and a flag height of 100 px give padding
        // 600/2 − 100/2 = 250, which lets the first and last flags reach the centre.
        binding?.languagesRecyclerview?.post {
            // Pad the list so the selected flag can snap to the vertical centre
            val side = binding?.languagesRecyclerview?.height
            val padding = controlActivity.resources.getDimensionPixelSize(R.dimen.main_flag_height)
            langAdapter.padding = ((side!! / 2f) - (padding / 2f)).roundToInt()
            langAdapter.reload()

            // Scrolls to the saved language; what indexOf returns for a code it does not know is
            // decided by LangAdapter.
            val initialIndex = langAdapter.indexOf(PreferenceHelper.languageCode)
            binding?.languagesRecyclerview?.smoothScrollToPosition(initialIndex)
        }

        // Once scrolling stops, the centred item is taken as the chosen language and saved to the
        // preferences.
        binding?.languagesRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns the child closest to the snap point, or null when the
                    // list has no children, and that null case is skipped below.
                    val snapView = snapHelper.findSnapView(langLayoutManager)

                    if (snapView != null) {

                        val index = langLayoutManager.getPosition(snapView)
                        val languageCode = langAdapter.getLanguageAtIndex(index)
                        // A null or empty code is ignored, so the stored language keeps its
                        // previous value and no repaint happens.
                        if (languageCode.isNullOrEmpty().not()) {
                            PreferenceHelper.languageCode = languageCode
                            onAction(MainViewModel.MainAction.UPDATE_UI)
                        }
                    }
                }
            }
        })

        // Applies colours, images and the QR code right after the views are wired.
        onAction(MainViewModel.MainAction.UPDATE_UI)
    }

    private fun timerUpdate() {
        // Runs once a second from timerRunnable while the fragment is resumed.
        viewModel?.updateDate()
    }

    /**
     * Errors reported by the view model are forwarded to onAction as ERROR.
     */
    override fun onError(error: Error) {
        onAction(MainViewModel.MainAction.ERROR, error)
    }

    /**
     * A reload request from outside leads to the same full repaint as UPDATE_UI.
     */
    override fun reloadFragment() {
        onAction(MainViewModel.MainAction.UPDATE_UI)
    }

    /**
     * Single dispatcher for actions from the view model, the language adapter and this fragment;
     * action is matched by equality against constants of two different types.
     */
    override fun onAction(action: Any, data: Any?) {

        when(action) {

            MainViewModel.MainAction.UPDATE_UI -> {
                updateUI()
            }
            MainViewModel.MainAction.LANGUAGE_SELECTOR -> {
                // The picker opens only when the company offers more than one language and a
                // LanguageFragment is not already current; it is added on top with addFragment,
                // while the other branches use loadFragment.
                if (!CompanyHelper.getAvailableLanguages().isNullOrEmpty() &&
                    CompanyHelper.getAvailableLanguages().size > 1 &&
                    controlActivity.currentFragment !is LanguageFragment) {

                    controlActivity.addFragment(LanguageFragment.get(), true)
                }
            }
            MainViewModel.MainAction.GUEST_LOGIN -> {
                controlActivity.loadFragment(GuestLoginFragment2.get(), true)
            }
            MainViewModel.MainAction.GUEST_REGISTRATION -> {
                // A non-empty printer error stops registration: a dialog shows the error text
                // appended to the description with only a cancel option, and its callback ignores
                // the result.
                if (controlActivity.mPrinterError.isNullOrEmpty().not()) {
                    GeneralDialogs.createOptionDialog(
                        controlActivity,
                        getStringResource(R.string.main_registration_printer_error_title_label) ?: "",
                        (getStringResource(R.string.main_registration_printer_error_description_label) + " - (" + controlActivity.mPrinterError + ")") ?: "",
                        getStringResource(R.string.main_registration_printer_error_cancel_label) ?: "",
                        null,
                        object : IBaseCallback {
                            override fun onAction(action: Any, data: Any?) {

                            }
                        }
                    ).show()
                } else {
                    // Order of choice: with no statements and with offices, the company picker
                    // opens; with no statements and no offices, registration opens with argument
                    // 1; with statements, the statement screen opens first.
                    if (CompanyHelper.getStatements().isNullOrEmpty()) {
                        if (CompanyHelper.hasOffices()) {
                            controlActivity.loadFragment(
                                GuestCompanyFragment.get(),
                                true
                            )
                        } else {
                            controlActivity.loadFragment(
                                GuestRegistrationFragment.get(1),
                                true
                            )
                        }
                    } else {
                        controlActivity.loadFragment(
                            GuestStatementFragment.get(),
                            true
                        )
                    }
                }
            }
            MainViewModel.MainAction.SERVICE_MENU -> {
                controlActivity.openServiceMenu()
            }
            MainViewModel.MainAction.ERROR -> {

            }
            LangAdapter.LangAction.LANG_SELECTED -> {
                onAction(MainViewModel.MainAction.UPDATE_UI)
            }
        }
    }

    private fun updateUI() {

        // Same labels as in initLayout, read again so that a language change takes effect.
        binding?.guestLoginLabel?.text = getStringResource(R.string.main_guest_login, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.guestRegistrationLabel?.text = getStringResource(R.string.main_guest_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessUsageLabel?.text = getStringResource(R.string.main_contactless_use_description, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginLabel?.text = getStringResource(R.string.main_contactless_login_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessLoginSubLabel?.text = getStringResource(R.string.main_contactless_login_sub_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.kioskLoginLabel?.text = getStringResource(R.string.main_kiosk_login_label, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.kioskLoginSubLabel?.text = getStringResource(R.string.main_kiosk_login_sub_label, LanguageUtils.getLocaleForSelectedLanguage())

        // Any pending company update is applied before the colours and images are read, so this
        // repaint uses the updated values.
        CompanyHelper.performPendingUpdate()

        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()
        val backgroundFile = CompanyHelper.getBackground()

        // The background is decoded at inSampleSize 2 first; on any Throwable the decode is
        // retried at 4 and then 8, and a failure at 8 is not caught here. A 2000×1200 image gives
        // 1000×600 at 2 and 500×300 at 4; decodeFile returns null for an undecodable file, which
        // clears the image.
        backgroundFile?.let {

            try {
                val options = BitmapFactory.Options()
                options.inSampleSize = 2
                binding?.background?.setImageBitmap(
                    BitmapFactory.decodeFile(backgroundFile.absolutePath, options)
                )
            } catch (ex1: Throwable) {

                try {
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 4
                    binding?.background?.setImageBitmap(
                        BitmapFactory.decodeFile(backgroundFile.absolutePath, options)
                    )
                } catch (ex2: Throwable) {

                    val options = BitmapFactory.Options()
                    options.inSampleSize = 8
                    binding?.background?.setImageBitmap(
                        BitmapFactory.decodeFile(backgroundFile.absolutePath, options)
                    )
                }
            }
        }

        // The logo is first tried at full size, then at sample size 2 and then 4, following the
        // same fallback pattern as the background.
        val topLeftLogo = CompanyHelper.getLogo()

        topLeftLogo?.let {

            try {
                binding?.topLeftDesignLogo?.setImageBitmap(
                    BitmapFactory.decodeFile(topLeftLogo.absolutePath)
                )
            } catch (ex0: Throwable) {

                try {
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    binding?.topLeftDesignLogo?.setImageBitmap(
                        BitmapFactory.decodeFile(topLeftLogo.absolutePath, options)
                    )
                } catch (ex1: Throwable) {

                    val options = BitmapFactory.Options()
                    options.inSampleSize = 4
                    binding?.topLeftDesignLogo?.setImageBitmap(
                        BitmapFactory.decodeFile(topLeftLogo.absolutePath, options)
                    )
                }
            }
        }

        // The primary colour tints the backgrounds and the kiosk labels, while the secondary
        // colour is used for the text and icons on them, the QR container, the date and the time.
        binding?.qrContainer?.background?.setTint(secondaryColor)
        binding?.topLeftDesignBg?.setColorFilter(primaryColor)
        binding?.contactlessContainerBackground?.setColorFilter(primaryColor)
        binding?.guestLoginBg?.setColorFilter(primaryColor)
        binding?.guestLoginLabel?.setTextColor(secondaryColor)
        binding?.guestLoginIcon?.setColorFilter(secondaryColor)
        binding?.guestRegistrationAction?.background?.setTint(primaryColor)
        binding?.guestRegistrationLabel?.setTextColor(secondaryColor)
        binding?.guestRegistrationIcon?.setColorFilter(secondaryColor)
        binding?.contactlessLoginLabel?.setTextColor(secondaryColor)
        binding?.contactlessLoginSubLabel?.setTextColor(secondaryColor)
        binding?.kioskLoginLabel?.setTextColor(primaryColor)
        binding?.kioskLoginSubLabel?.setTextColor(primaryColor)

        binding?.dateLabel?.setTextColor(secondaryColor)
        binding?.timeLabel?.setTextColor(secondaryColor)

        binding?.mainWelcomeTitle?.setTextColor(secondaryColor)
        binding?.mainWelcomeDescription?.setTextColor(secondaryColor)

        binding?.languagesRecyclerview?.setBackgroundColor(CompanyHelper.getPrimaryColorWithAlpha())
        // Text data is refreshed first and the adapter is reloaded after it, so the flags match
        // the stored language.
        viewModel?.updateTextData()
        langAdapter.reload()

        // A QR code is encoded only when a token is stored: a fixed prefix plus the token, 512×512
        // with zero margin; with no token, the previous image remains.
        if (PreferenceHelper.token.isNullOrEmpty().not()) {
            val multiFormatWriter = MultiFormatWriter()
            val bitMatrix = multiFormatWriter.encode("https://kiosk-staging.example/guest-main/" + PreferenceHelper.token, BarcodeFormat.QR_CODE, 512, 512, mapOf(Pair(EncodeHintType.MARGIN, 0)))
            val bitmap = bitMatrix.createBitmap()
            binding?.mainQrImage?.setImageBitmap(bitmap)
        }

        // Shows the warning icon under the same printer-error check that blocks the registration
        // action.
        if (controlActivity.mPrinterError.isNullOrEmpty().not()) {
            binding!!.registrationPrinterWarningIcon.visibility = View.VISIBLE
        } else {
            binding!!.registrationPrinterWarningIcon.visibility = View.GONE
        }
    }
}
