/*
 * Drives the app's main screen: it inflates its data binding once and reuses it, creates a
 * MainViewModel with itself as callback, and applies localized labels, company colors, background
 * and logo images, the language flag and a token-based QR code. initLayout runs on first creation
 * and ends by calling updateUI, so both the text and the branding are applied together. User
 * actions come back from the view model through onAction, which either navigates through
 * controlActivity or redraws. reloadFragment and language selection re-run the same layout path,
 * so every branding and language change is picked up by repainting the whole screen.
 */
package hu.peltafen.tablogreg.view.main

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.createBitmap
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.guestlogin2.GuestLoginFragment2
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationFragment
import hu.peltafen.tablogreg.view.gueststatement.GuestStatementFragment
import hu.peltafen.tablogreg.view.language.LanguageAdapter
import hu.peltafen.tablogreg.view.language.LanguageFragment
import hu.peltafen.tablogreg.databinding.FragmentMainBinding
import java.util.HashMap

private const val TAG = "MainFragment"

/**
 * Implements IMainCallback so the view model can report actions and errors back to this fragment,
 * which owns all navigation.
 */
class MainFragment: BaseFragment<FragmentMainBinding, MainViewModel>(), MainViewModel.IMainCallback {

    companion object {
        private const val TAG = "MainFragment"

        /**
         * Builds a fresh instance with no arguments on each call.
         */
        fun get(): MainFragment =
            MainFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-null binding means the fragment is returning, for example from the back stack. In
        // that case the existing view and its view model are reused instead of being inflated and
        // styled again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
            viewModel = MainViewModel(this)
            binding!!.vm = viewModel
            initLayout()
        } else {
            viewModel = binding!!.vm
        }

        return binding!!.root
    }

    /**
     * Runs the activity's emergency and error checks each time this screen starts, including when
     * it returns from a stacked fragment.
     */
    override fun onStart() {
        super.onStart()
        controlActivity.shouldTriggerEmergency()
        controlActivity.shouldTriggerError()
    }

    /**
     * Registers this screen as the activity's current fragment; the language selector branch of
     * onAction compares against this value.
     */
    override fun onResume() {
        super.onResume()
        controlActivity.currentFragment = this
    }

    /**
     * Sets the three labels using the locale of the selected language, then finishes through
     * updateUI. That makes initLayout the full redraw used after a language change.
     */
    private fun initLayout() {
        binding?.guestLoginLabel?.text = getStringResource(R.string.main_guest_login, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.guestRegistrationLabel?.text = getStringResource(R.string.main_guest_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessUsageLabel?.text = getStringResource(R.string.main_contactless_use_description, LanguageUtils.getLocaleForSelectedLanguage())

        // Turning off clipping on these containers lets their children draw outside the
        // containers' padding and bounds.
        binding?.container4?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container6?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container7?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container8?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container9?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container10?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container11?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.container12?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.qrContainer?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }

        binding?.guestRegistrationAction?.apply {
            clipToPadding = false
            clipToOutline = false
            clipChildren = false
        }
        // Pushes a fixed version text into the view model's observable field, which the layout
        // binds to.
        viewModel?.appVersion?.set("v 1.5.0.1259(.stage)")
        updateUI()
    }

    /**
     * action is typed Any, so this also receives LanguageAdapter actions; an action that matches
     * no branch is ignored.
     */
    override fun onAction(action: Any, data: Any?) {
        when (action) {
            MainViewModel.MainAction.SERVICE_MENU -> controlActivity.openServiceMenu()
            MainViewModel.MainAction.ERROR -> {
            }
            MainViewModel.MainAction.UPDATE_UI -> updateUI()
            MainViewModel.MainAction.GUEST_REGISTRATION -> {
                // When the company has no statements, whether null or empty, registration opens
                // directly with argument 1. Otherwise the statement screen is stacked first.
                if (CompanyHelper.getStatements().isNullOrEmpty()) {
                    controlActivity.loadFragment(GuestRegistrationFragment.get(1), stack = true)
                } else {
                    controlActivity.loadFragment(GuestStatementFragment.get(), stack = true)
                }
            }
            MainViewModel.MainAction.GUEST_LOGIN -> {
                controlActivity.loadFragment(GuestLoginFragment2.get(), stack = true)
            }
            MainViewModel.MainAction.LANGUAGE_SELECTOR -> {
                // Opens the picker only if the company offers two or more languages and the picker
                // is not already the current fragment, so repeated taps do not stack several
                // pickers.
                if (!CompanyHelper.getAvailableLanguages().isNullOrEmpty()
                    && CompanyHelper.getAvailableLanguages().size > 1
                    && controlActivity.currentFragment !is LanguageFragment) {
                    controlActivity.addFragment(LanguageFragment.get(), stack = true)
                }
            }
            // A newly chosen language redraws labels, colors, flag, language name and QR through
            // initLayout.
            LanguageAdapter.LanguageAction.LANG_SELECTED -> initLayout()
        }
    }

    /**
     * Routes view model errors into the ERROR action, passing the error as data.
     */
    override fun onError(error: Error) {
        onAction(MainViewModel.MainAction.ERROR, error)
    }

    /**
     * initLayout already runs updateUI once. After updateDate, the UPDATE_UI action runs it again,
     * so updateTextData is called with the refreshed date.
     */
    override fun reloadFragment() {
        initLayout()
        viewModel?.updateDate()
        onAction(MainViewModel.MainAction.UPDATE_UI)
    }

    private fun updateUI() {
        binding?.guestLoginLabel?.text = getStringResource(R.string.main_guest_login, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.guestRegistrationLabel?.text = getStringResource(R.string.main_guest_registration, LanguageUtils.getLocaleForSelectedLanguage())
        binding?.contactlessUsageLabel?.text = getStringResource(R.string.main_contactless_use_description, LanguageUtils.getLocaleForSelectedLanguage())

        // Runs before the color and image reads below, so those reads see whatever this call
        // applies.
        CompanyHelper.performPendingUpdate()
        val primaryColor = CompanyHelper.getPrimaryColor()
        val secondaryColor = CompanyHelper.getSecondaryColor()
        // The background is decoded at reduced size: inSampleSize 2 turns a 4000x3000 image into
        // 2000x1500, 4 into 1000x750 and 8 into 500x375. Throwable is caught, not Exception, so an
        // OutOfMemoryError also triggers the next, smaller attempt. A null result from decodeFile
        // does not throw, so it is set as is and no retry happens.
        CompanyHelper.getBackground()?.apply {
            // retry decoding with a larger sample size when the previous attempt fails
            var success = false
            try {
                val bmOptions = BitmapFactory.Options().apply {
                    inSampleSize = 2
                }
                binding?.background?.setImageBitmap(
                    BitmapFactory.decodeFile(this.absolutePath, bmOptions)
                )
                success = true
            } catch (e: Throwable) {
                // ignore
            }

            if (!success) {
                try {
                    val bmOptions = BitmapFactory.Options().apply {
                        inSampleSize = 4
                    }
                    binding?.background?.setImageBitmap(
                        BitmapFactory.decodeFile(this.absolutePath, bmOptions)
                    )
                    success = true
                } catch (e: Throwable) {
                    // ignore
                }
            }

            // This last attempt has no catch, so a failure here propagates out of updateUI and
            // skips the colors, flag and QR below.
            if (!success) {
                val bmOptions = BitmapFactory.Options().apply {
                    inSampleSize = 8
                }
                binding?.background?.setImageBitmap(
                    BitmapFactory.decodeFile(this.absolutePath, bmOptions)
                )
            }
        }

        // The logo is tried at full size first, then at half, then at quarter size. As with the
        // background, only the final attempt lets a failure escape.
        CompanyHelper.getLogo()?.apply {
            var success = false
            try {
                binding?.topLeftDesignLogo?.setImageBitmap(BitmapFactory.decodeFile(this.absolutePath))
                success = true
            } catch (e: Throwable) {
                // ignore
            }

            if (!success) {
                try {
                    val bmOptions = BitmapFactory.Options().apply {
                        inSampleSize = 2
                    }
                    binding?.topLeftDesignLogo?.setImageBitmap(BitmapFactory.decodeFile(this.absolutePath, bmOptions))
                    success = true
                } catch (e: Throwable) {
                    // ignore
                }
            }

            if (!success) {
                val bmOptions = BitmapFactory.Options().apply {
                    inSampleSize = 4
                }
                binding?.topLeftDesignLogo?.setImageBitmap(BitmapFactory.decodeFile(this.absolutePath, bmOptions))
            }
        }

        // The colors pair up as contrasts: each element drawn on a primary background gets
        // secondary text or icons, and the secondary registration button gets primary text and
        // icon.
        binding?.cardBackground?.setCardBackgroundColor(secondaryColor)
        binding?.qrContainer?.background?.setTint(secondaryColor)
        binding?.topLeftDesignBg?.setColorFilter(primaryColor)
        binding?.guestLoginBg?.setColorFilter(primaryColor)
        binding?.guestLoginLabel?.setTextColor(secondaryColor)
        binding?.guestLoginIcon?.setColorFilter(secondaryColor)
        binding?.guestRegistrationAction?.background?.setTint(secondaryColor)
        binding?.guestRegistrationLabel?.setTextColor(primaryColor)
        binding?.guestRegistrationIcon?.setColorFilter(primaryColor)
        binding?.languageSelectorBg?.setColorFilter(primaryColor)
        binding?.languageSelectorSecondaryBg?.setColorFilter(secondaryColor)
        binding?.languageSelectorLabel?.setTextColor(primaryColor)
        binding?.dateLabel?.setTextColor(secondaryColor)
        binding?.timeLabel?.setTextColor(secondaryColor)
        binding?.mainWelcomeTitle?.setTextColor(secondaryColor)
        binding?.mainWelcomeDescription?.setTextColor(secondaryColor)

        try {
            // The flag drawable is looked up by the name "flag_" plus the language code.
            // getIdentifier returns 0 when no drawable has that name, and any exception is only
            // logged.
            if (!PreferenceHelper.languageCode.isNullOrEmpty()) {
                val resId =
                    controlActivity.resources.getIdentifier("flag_" + PreferenceHelper.languageCode, "drawable", controlActivity.packageName)
                binding?.mainFlagImage?.setImageResource(resId)
            }
        } catch (e: Exception) {
            Log.d(TAG, "", e)
        }

        try {
            if (!PreferenceHelper.languageCode.isNullOrEmpty()) {
                // The language's name from its string resource, for example "lang_en".
                val resName = "lang_" + PreferenceHelper.languageCode
                binding?.languageSelectorLabel?.text = getStringResource(resName)
            }
        } catch (e: Exception) {
            Log.d(TAG, "", e)
        }
        viewModel?.updateTextData()

        // Without a stored token, the QR image is left as it was. With one, the token is appended
        // to a portal address chosen by BUILD_VERSION and encoded as a 512x512 QR code.
        if (!PreferenceHelper.token.isNullOrEmpty()) {
            val multiFormatWriter = MultiFormatWriter()
            val hintMap: MutableMap<EncodeHintType, Any?> = HashMap()
            // A margin of 0 removes the quiet zone, so the code fills the whole 512x512 bitmap.
            hintMap.put(EncodeHintType.MARGIN, 0)
            val bitMatrix = multiFormatWriter.encode(
                if (BuildConfig.BUILD_VERSION == ".stage") {
                    "https://portal-staging.example/guest-main/${PreferenceHelper.token}"
                } else {
                    "https://portal-staging-api.example/guest-main/${PreferenceHelper.token}"
                },
                BarcodeFormat.QR_CODE, 512, 512,
                hintMap
            )
            // Converts the bit matrix into a displayable bitmap using the util extension.
            val bitmap = bitMatrix.createBitmap()
            binding?.mainQrImage?.setImageBitmap(bitmap)
        }
    }
}
