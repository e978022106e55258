/*
 * Builds a full-screen language picker with a transparent background. Touching outside the picker
 * or pressing back doesn't dismiss it. Choosing a language cancels the dialog and forwards the
 * adapter's action and data. Tapping the background cancels it and sends 0 as the action. The
 * caller shows the returned dialog.
 */
package hu.peltafen.tablogreg.view.language

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager

import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.DialogLanguageSelectorBinding

object LanguageDialog {
    fun createDialog(activity: Activity, callback: IBaseCallback): Dialog {
        val binding = DialogLanguageSelectorBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        binding.languages.layoutManager = LinearLayoutManager(activity)
        binding.languages.adapter = LanguageAdapter(activity, object : IBaseCallback {
            override fun onAction(action: Any, data: Any?) {
                // The dialog is cancelled before the call is forwarded, so the callback runs while
                // the picker is already closing.
                dialog.cancel()
                callback.onAction(action, data)
            }
        })

        binding.container.setOnClickListener {
            dialog.cancel()
            callback.onAction(0)
        }

        return dialog
    }
}
