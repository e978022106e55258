/*
 * Builds full-screen dialogs with a transparent background from data-binding layouts: a plain
 * message, a choice with one or two buttons, and an error notice. Each factory sets up the same
 * window (no title, transparent background, not cancelable by back or outside touch), fills the
 * views, wires click handlers that first cancel the dialog and then report to the optional
 * IBaseCallback, and returns the dialog unshown, so the caller must call show().
 */
package hu.peltafen.tablogreg.view.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.BaseActivity
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.DialogErrorBinding
import hu.peltafen.tablogreg.databinding.DialogMessageBinding
import hu.peltafen.tablogreg.databinding.DialogOptionsBinding
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.util.LanguageUtils
import hu.peltafen.tablogreg.util.getStringResource

object GeneralDialogs {

    /**
     * Reported by createOptionDialog's buttons; a tap on the container reports the Int 0 instead,
     * so callbacks must handle both types.
     */
    enum class DialogAction {
        POSITIVE,
        NEGATIVE
    }

    fun createMessageDialog(
        activity: Activity,
        title: String?,
        message: String,
        callback: IBaseCallback? = null
    ): Dialog {
        val binding = DialogMessageBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With back and outside touches disabled, a tap on the container is the only user action
        // that closes this dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val bgColor = ContextCompat.getColor(activity, R.color.colorTestPrime)
        val btnTextColor = ContextCompat.getColor(activity, android.R.color.white)
        binding.apply {
            dialogBg.setColorFilter(bgColor)
            // A null or empty title hides the title view; the message is always shown.
            if (title.isNullOrEmpty()) {
                this.title.visibility = View.GONE
                this.title.text = ""
            } else {
                this.title.visibility = View.VISIBLE
                this.title.text = title
            }
            this.message.text = message
            // Cancels first, then reports the Int 0 to the callback, if one was given.
            container.setOnClickListener {
                dialog.cancel()
                callback?.onAction(0)
            }
        }

        return dialog
    }

    fun createOptionDialog(
        activity: Activity,
        title: String,
        message: String,
        positive: String,
        negative: String?,
        callback: IBaseCallback? = null
    ): Dialog {
        val binding = DialogOptionsBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Button backgrounds use the company primary colour, while the secondary colour colours
        // the button text and also tints the dialog background.
        val bgColor = CompanyHelper.getPrimaryColor()
        val btnTextColor = CompanyHelper.getSecondaryColor()
        val textColor = ContextCompat.getColor(activity, R.color.colorText4)

        // The title uses 1.2 times the stored size, e.g. 20 sp gives 24 sp; message and buttons
        // use the size as it is.
        val textSize = PreferenceHelper.guestRegTextSize

        binding.apply {
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * 1.2F)
            this.message.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            this.positive.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            this.negative.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

            this.positive.background.setTint(bgColor)
            this.negative.background.setTint(bgColor)

            this.title.setTextColor(textColor)
            this.message.setTextColor(textColor)

            this.positive.setTextColor(btnTextColor)
            this.negative.setTextColor(btnTextColor)

            dialogBg.setColorFilter(btnTextColor)
            this.title.text = title
            this.message.text = message
            this.positive.text = positive
            this.negative.text = negative ?: ""
            // A null or empty negative label hides that button, leaving a dialog with a single
            // choice.
            this.negative.visibility = if (negative.isNullOrEmpty()) View.GONE else View.VISIBLE

            this.positive.setOnClickListener {
                dialog.cancel()
                callback?.onAction(DialogAction.POSITIVE)
            }
            this.negative.setOnClickListener {
                dialog.cancel()
                callback?.onAction(DialogAction.NEGATIVE)
            }
            // The container also closes the dialog but reports 0, not a DialogAction.
            container.setOnClickListener {
                dialog.cancel()
                callback?.onAction(0)
            }
        }

        return dialog
    }

    fun createErrorDialog(activity: BaseActivity, title:String, message: String, callback:IBaseCallback?): Dialog {
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        binding.apply {
            // The back label is looked up with the locale returned by
            // LanguageUtils.getLocaleForSelectedLanguage.
            backAction.text = getStringResource(R.string.back_label, LanguageUtils.getLocaleForSelectedLanguage())
            // The title is always visible here, even when the given text is empty.
            this.title.visibility = View.VISIBLE
            this.title.text = title
            this.message.text = message
            container.setOnClickListener {
                dialog.cancel()
                callback?.onAction(0)
            }
        }

        return dialog
    }

}
