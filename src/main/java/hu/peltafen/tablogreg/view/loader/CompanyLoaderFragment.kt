/*
 * Loading screen that shows a five-step checklist while the company data is validated. onStart
 * requests the current company through SocketHelper, and validate() starts the view model's
 * validation. The view model reports progress through onAction: each success marks its step done
 * and the next one waiting. UPDATE_PROGRESS sets the label text. ERROR or FORWARD replaces this
 * fragment with the error screen or the main screen.
 */
package hu.peltafen.tablogreg.view.loader

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.databinding.FragmentCompanyLoaderBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.model.socket.SocketHelper
import hu.peltafen.tablogreg.util.getStringResource
import hu.peltafen.tablogreg.view.error.ErrorFragment
import hu.peltafen.tablogreg.view.main.MainFragment2

/**
 * Vendégregisztrációs töltőképernyő nézet fragmense
 *
 * @property lock megakadályozza a cégvalidálás többszöri elindítását
 */
class CompanyLoaderFragment: BaseFragment<FragmentCompanyLoaderBinding, CompanyLoaderViewModel>(), CompanyLoaderViewModel.ICompanyLoaderCallback {
    companion object {
        fun get(): CompanyLoaderFragment = CompanyLoaderFragment()
    }

    /**
     * Set by validate and cleared only on ERROR or FORWARD; until one of those arrives, further
     * validate calls do nothing.
     */
    private var lock = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the existing binding and view model on view recreation, so the checklist state
        // set by onAction is kept.
        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_loader, container, false)
            viewModel = CompanyLoaderViewModel(this)
            binding!!.vm = viewModel
            initLayout()
        } else { viewModel = binding!!.vm }

        return binding!!.root
    }

    /**
     * Inicializálja a nézetet
     */
    private fun initLayout() {
        // Text sizes scale with the preference in sp; for example, a size of 20 gives a 28sp title
        // and a 22sp progress label.
        val txtSize = PreferenceHelper.guestRegTextSize

        binding?.title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, (1.4f * txtSize))
        binding?.progressLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, (1.1f * txtSize))
        // Resource id 0 leaves each step image blank, so no step shows waiting or done before
        // validation reports.
        binding?.checkOneImage?.setImageResource(0)
        binding?.checkTwoImage?.setImageResource(0)
        binding?.checkThreeImage?.setImageResource(0)
        binding?.checkFourImage?.setImageResource(0)
        binding?.checkFiveImage?.setImageResource(0)

        binding?.title?.text = getStringResource(R.string.loader_loading)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the company request is repeated each time the fragment becomes
        // visible again.
        SocketHelper.getActualCompany()
    }

    override fun onResume() {
        super.onResume()

        controlActivity.currentFragment = this
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onAction(action: Any, data: Any?) {
        when(action) {
            CompanyLoaderViewModel.CompanyLoaderAction.ERROR -> {
                lock = false
                // data must be an Error here, or the cast throws.
                controlActivity.loadFragment(ErrorFragment.get(data as Error), false)
            }

            CompanyLoaderViewModel.CompanyLoaderAction.FORWARD -> {
                lock = false
                controlActivity.loadFragment(MainFragment2.get(), false)
            }

            // Steps go commence, logo, background, colors, language, text; for example,
            // LOGO_SUCCESS marks step one done and step two waiting.
            CompanyLoaderViewModel.CompanyLoaderAction.VALIDATION_COMMENCE -> binding?.checkOneImage?.setImageResource(R.drawable.loader_waiting_bg)
            CompanyLoaderViewModel.CompanyLoaderAction.LOGO_SUCCESS -> {
                binding?.checkOneImage?.setImageResource(R.drawable.loader_done_bg)
                binding?.checkTwoImage?.setImageResource(R.drawable.loader_waiting_bg)
            }
            CompanyLoaderViewModel.CompanyLoaderAction.BACKGROUND_SUCCESS -> {
                binding?.checkTwoImage?.setImageResource(R.drawable.loader_done_bg)
                binding?.checkThreeImage?.setImageResource(R.drawable.loader_waiting_bg)
            }
            CompanyLoaderViewModel.CompanyLoaderAction.COLORS_SUCCESS -> {
                binding?.checkThreeImage?.setImageResource(R.drawable.loader_done_bg)
                binding?.checkFourImage?.setImageResource(R.drawable.loader_waiting_bg)
            }
            CompanyLoaderViewModel.CompanyLoaderAction.LANGUAGE_SUCCESS -> {
                binding?.checkFourImage?.setImageResource(R.drawable.loader_done_bg)
                binding?.checkFiveImage?.setImageResource(R.drawable.loader_waiting_bg)
            }

            // The text step is the last one, so nothing is set to waiting after it.
            CompanyLoaderViewModel.CompanyLoaderAction.TEXT_SUCCESS -> binding?.checkFiveImage?.setImageResource(R.drawable.loader_done_bg)

            // data must be an Int string resource id, which is resolved before being put into the
            // observable label.
            CompanyLoaderViewModel.CompanyLoaderAction.UPDATE_PROGRESS -> viewModel?.progressLabel?.set(getStringResource(data as Int))
        }
    }

    /**
     * Errors are ignored here; failures arrive as the ERROR action instead.
     */
    override fun onError(error: Error) {}

    /**
     * Elindítja a cég validálást
     */
    fun validate() {
        if(!lock) {
            lock = true
            viewModel?.validateCompany()
        }
    }
}
