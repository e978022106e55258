/*
 * Shows the closing screen of a guest registration: a welcome text built from the GuestResponse
 * passed in the arguments, the company colors, logo and background, and a ten-second countdown
 * that then returns to the main page. The companion get stores the response under "payload", and
 * onStart copies it into the view model before updateUI builds the text. The binding and view
 * model are kept when the view is recreated, so initLayout runs only on the first inflation. The
 * ticker's finish and the view model's button click both end in onAction with FORWARD.
 */
package hu.peltafen.tablogreg.view.guestdone

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.databinding.FragmentGuestDoneBinding
import hu.peltafen.tablogreg.model.data.GuestResponse
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource

class GuestDoneFragment : BaseFragment<FragmentGuestDoneBinding, GuestDoneViewModel>(),
    GuestDoneViewModel.IGuestDoneCallback {

    /**
     * Automatic redirection to main page.
     */
    private val ticker = object : CountDownTimer(TIMER_DELAY_MS, TICK_MS) {
        override fun onFinish() {
            onAction(GuestDoneViewModel.GuestDoneAction.FORWARD)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The label shows whole seconds by integer division. For example, 9400 ms left gives
            // 9400 / 1000 = 9, shown as "(9)".
            binding?.regDoneNextLabel?.text =
                getStringResource(
                    R.string.guest_done_main,
                    LanguageUtils.getLocaleForSelectedLanguage()
                ) + " (" + (millisUntilFinished / TICK_MS) + ")"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the binding survives a view recreation, the view model is taken back from it
        // instead of being built again, so guestData and the callback carry over.
        if (binding == null) {
            // Inflating from xml layout file.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_done, container, false)
            // Creating view controller for data binding.
            viewModel = GuestDoneViewModel(this)
            binding!!.vm = viewModel
            // Init layout.
            initLayout()
        } else {
            // Get previous view controller
            viewModel = binding!!.vm;
        }
        return binding!!.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Get data from arguments.
        if (viewModel != null) {
            // Reads the payload again on every start. If the key is missing, guestData becomes
            // null and updateUI falls back to the generic welcome text.
            viewModel!!.guestData = arguments?.getParcelable("payload")
        }
        // Update UI (colors, logo, background, welcome text).
        updateUI()
        // A return after onStop counts down again from the start; cancelling first keeps one
        // countdown running when initLayout has just started it.
        ticker.cancel()
        ticker.start()
    }

    /**
     * Set texts and their size.
     */
    private fun initLayout() {
        // Every size scales from one preference value: title 1.8x, description 1.5x, label 1x. For
        // example, 20 sp gives 36, 30 and 20 sp.
        binding?.doneTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize * 1.8f)
        binding?.doneDescription?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize * 1.5f)
        binding?.regDoneNextLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
        // "(10)" matches TIMER_DELAY_MS / TICK_MS, so the label reads correctly before the first
        // tick.
        binding?.regDoneNextLabel?.text =
            getStringResource(R.string.guest_done_main, LanguageUtils.getLocaleForSelectedLanguage()) + " (10)"
        binding?.doneTitle?.text =
            getStringResource(R.string.guest_done_title, LanguageUtils.getLocaleForSelectedLanguage())

        ticker.start()
        // The view model here is new, so guestData is still null and the generic welcome is shown.
        // onStart then calls updateUI again after loading the payload.
        updateUI()
    }


    /**
     * View control - viewmodel callbacks
     * @param action GuestDoneAction Buttons.
     * @param data Data.
     */
    override fun onAction(action: Any, data: Any?) {
        // Reached both from the countdown's onFinish and from the next button through the view
        // model's onClick.
        if (action === GuestDoneViewModel.GuestDoneAction.FORWARD) {
            controlActivity.resetLanguage()
            controlActivity.main()
        }
    }

    /**
     * Stop automatic redirection timer; onStart starts it again.
     */
    override fun onStop() {
        super.onStop()
        ticker.cancel()
    }

    /**
     * Set background, logo, colors and welcome text.
     */
    private fun updateUI() {
        val primaryColor = CompanyHelper.getPrimaryColor();
        val secondaryColor = CompanyHelper.getSecondaryColor();

        val background = CompanyHelper.getBackground();
        // The first decode is at half size, so each side is halved and the pixel count is a
        // quarter. If it throws, for example on running out of memory, it retries at 1/4 and then
        // 1/8. A failure at 1/8 is not caught.
        if (background != null) {
            try {
                var options = BitmapFactory.Options();
                options.inSampleSize = 2;
                binding?.background?.setImageBitmap(BitmapFactory.decodeFile(background.absolutePath, options));
            } catch (e: Throwable) {
                try {
                    var options = BitmapFactory.Options();
                    options.inSampleSize = 4;
                    binding?.background?.setImageBitmap(BitmapFactory.decodeFile(background.absolutePath, options));
                } catch (e1: Throwable) {
                    var options = BitmapFactory.Options();
                    options.inSampleSize = 8;
                    binding?.background?.setImageBitmap(BitmapFactory.decodeFile(background.absolutePath, options));
                }
            }
        }

        val logo = CompanyHelper.getLogo();
        if (logo != null) {
            // The logo is tried at full size first, then at 1/2 and 1/4 after a failure. An
            // exception at 1/4 propagates.
            try {
                binding?.topLeftDesignLogo?.setImageBitmap(BitmapFactory.decodeFile(logo.absolutePath));
            } catch (e: Throwable) {
                try {
                    var options = BitmapFactory.Options();
                    options.inSampleSize = 2;
                    binding?.topLeftDesignLogo?.setImageBitmap(BitmapFactory.decodeFile(logo.absolutePath, options));
                } catch (e1: Throwable) {
                    var options = BitmapFactory.Options();
                    options.inSampleSize = 4;
                    binding?.topLeftDesignLogo?.setImageBitmap(BitmapFactory.decodeFile(logo.absolutePath, options));
                }
            }
        }

        // Only the primary color tints views here, applied to the logo background and the
        // next-button background.
        binding?.topLeftDesignBg?.setColorFilter(primaryColor);
        binding?.regDoneNextBg?.setColorFilter(primaryColor);

        // With guest data, the text is the guest's first and last name in welcome_1, then the
        // host's name in welcome_2 only when host is non-null, then welcome_3. Any exception while
        // formatting falls back to the generic welcome.
        val welcomeText =
            if (viewModel?.guestData != null) {
                try {
                    StringBuilder()
                        .append(String.format(getStringResource(R.string.guest_done_welcome_1, LanguageUtils.getLocaleForSelectedLanguage()) + "\n", viewModel!!.guestData!!.guest.firstName + " " + viewModel!!.guestData!!.guest.lastName))
                        .append(if (viewModel!!.guestData!!.host == null) "" else String.format(getStringResource(R.string.guest_done_welcome_2, LanguageUtils.getLocaleForSelectedLanguage()) + "\n", viewModel!!.guestData!!.host!!.firstName + " " + viewModel!!.guestData!!.host!!.lastName))
                        .append(getStringResource(R.string.guest_done_welcome_3, LanguageUtils.getLocaleForSelectedLanguage()))
                        .toString()
                } catch (e: Exception) {
                    getStringResource(R.string.guest_done_welcome, LanguageUtils.getLocaleForSelectedLanguage())
                }
            } else {
                getStringResource(R.string.guest_done_welcome, LanguageUtils.getLocaleForSelectedLanguage())
            }
        binding?.doneDescription?.text = welcomeText
    }

    override fun onError(error: Error) {
        // Passes the error as data with the ERROR action to onAction.
        onAction(GuestDoneViewModel.GuestDoneAction.ERROR, error)
    }

    companion object {
        /**
         * Puts the response under the same "payload" key that onStart reads.
         */
        fun get(response: GuestResponse): GuestDoneFragment {
            val fragment = GuestDoneFragment()
            val args = Bundle()
            args.putParcelable("payload", response)
            fragment.arguments = args
            return fragment;
        }
    }
}

/**
 * TIMER_DELAY_MS / TICK_MS gives the 10 steps the countdown label shows.
 */
private const val TICK_MS = 1000L
private const val TIMER_DELAY_MS = 10000L
