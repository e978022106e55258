/*
 * Shows the selectable languages in a list and returns to the main screen when a language is
 * picked or the view model reports CLOSE. While resumed, it listens for the company-valid
 * broadcast and reloads the list. The receiver is registered in onResume and unregistered in
 * onPause. The binding and view model are created once and reused when the view is recreated.
 */
package hu.peltafen.tablogreg.view.language

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseFragment
import hu.peltafen.tablogreg.databinding.DialogLanguageSelectorBinding
import hu.peltafen.tablogreg.model.error.Error
import hu.peltafen.tablogreg.model.helper.CompanyHelper

/**
 * Nyelvválasztó nézet fragmense
 *
 * @property adapter a nyelvválasztó [RecyclerView]-hoz tartozó adapter
 * @property socketBroadcastReceiver broadcast receiver szokett üzenetekhez
 */
class LanguageFragment: BaseFragment<DialogLanguageSelectorBinding, LanguageViewModel>(), LanguageViewModel.ILanguageCallback {
    companion object {
        fun get(): LanguageFragment = LanguageFragment()
    }

    /**
     * The action string here must match the IntentFilter in onResume; any other action is ignored.
     * The reload is posted through runOnUiThread so the adapter is updated on the UI thread.
     */
    private val socketBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = when (intent?.action) {
            "hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_VALID" -> controlActivity.runOnUiThread {
                reloadLanguages()
            }
            else -> {}
        }
    }

    /**
     * Built on first access, which is initLayout or reloadLanguages, so controlActivity is read
     * only at that point.
     */
    private val adapter: LanguageAdapter by lazy {
        LanguageAdapter(controlActivity, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On a repeated onCreateView the view model is taken back from the binding, and initLayout
        // is skipped because the list already has its adapter.
        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_language_selector, container, false)
            viewModel = LanguageViewModel(this)
            binding!!.vm = viewModel
            initLayout()
        } else { viewModel = binding!!.vm }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        controlActivity.currentFragment = this
        controlActivity.registerReceiver(socketBroadcastReceiver, IntentFilter("hu.peltafen.taglogreg.model.socket.EVENT_COMPANY_VALID"))
    }

    override fun onPause() {
        super.onPause()

        // runCatching swallows the exception thrown when the receiver is not currently registered.
        runCatching { controlActivity.unregisterReceiver(socketBroadcastReceiver) }
    }

    /**
     * Inicializálja a nézetet
     */
    private fun initLayout() {
        binding?.languages?.layoutManager = LinearLayoutManager(activity)
        binding?.languages?.adapter = adapter
    }

    override fun onAction(action: Any, data: Any?) {
        when(action) {
            LanguageAdapter.LanguageAction.LANG_SELECTED, LanguageViewModel.LanguageAction.CLOSE -> controlActivity.main()
        }
    }

    /**
     * Újra betölti a nyelveket
     */
    fun reloadLanguages() {
        // Pending languages take precedence; a null or empty pending list falls back to the
        // available languages.
        if(CompanyHelper.getPendingLanguages().isNullOrEmpty()) adapter.reload(CompanyHelper.getAvailableLanguages())
        else adapter.reload(CompanyHelper.getPendingLanguages())
    }

    override fun onError(error: Error) {}
}
