/*
 * Builds a full-screen dialog that guards the service menu behind a code. When the open action is
 * tapped, the entered text is compared with PreferenceHelper.code. A match closes the dialog and
 * calls the callback with 0. A mismatch makes the device vibrate for 500 ms, if it has a vibrator,
 * and the dialog stays open. The close button cancels the dialog without calling back. The dialog
 * is returned without being shown, so the caller must show it.
 */
package hu.peltafen.tablogreg.view.servicemenu

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.DialogServiceMenuBinding
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.getStringResource

object ServiceDialog {
    fun createServiceLogin(activity: BaseActivity, callback: IBaseCallback) : Dialog {
        val dialog: Dialog
        // Fetched once and captured by the open handler.
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val dialogView = DialogServiceMenuBinding.inflate(LayoutInflater.from(activity))
        dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(dialogView.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both turned off, back presses and outside taps leave the dialog open, so only close
        // or a matching code dismiss it here.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val textSize = PreferenceHelper.guestRegTextSize
        dialogView.apply {
            // The title is 1.2 times the stored size; for example, a stored 20 gives 24.
            title.textSize = 1.2f * textSize
            deviceIdCodeInput.textSize = 1f * textSize
            openLabel.textSize = 1f * textSize
            title.text = getStringResource(R.string.service_menu_title)
            deviceIdCodeInput.hint = getStringResource(R.string.app_reg_device_code_input_hint)
            openLabel.text = getStringResource(R.string.open_label)
            close.setOnClickListener {
                dialog.cancel()
            }
            // Each newly built dialog starts with an empty field.
            deviceIdCodeInput.setText("")
            openAction.setOnClickListener {
                // The whole text is compared exactly, with no trimming, so extra spaces count as a
                // wrong code.
                if (deviceIdCodeInput.text.isNullOrEmpty() || deviceIdCodeInput.text.toString() != PreferenceHelper.code) {
                    // Empty or wrong code: signal it by vibrating
                    if (vibrator.hasVibrator()) {
                        // VibrationEffect needs API 26; older versions use the plain millisecond
                        // overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(
                                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                            )
                        } else {
                            vibrator.vibrate(500)
                        }
                    }
                } else {
                    // Cancelled first, so the dialog is already dismissed when the callback runs.
                    dialog.cancel()
                    callback.onAction(0)
                }
            }
        }
        return dialog
    }
}
