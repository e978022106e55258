/*
 * Shows the available languages as a horizontal-or-vertical list of flag images, framed by a
 * padding row at each end. reload() rebuilds the list as a "FIRST" marker, the language codes from
 * CompanyHelper and a "LAST" marker. getItemViewType maps those markers to the padding layout and
 * every other entry to the flag layout, and onCreateViewHolder picks the holder by that layout id.
 * Tapping a flag stores its code in PreferenceHelper and reports LANG_SELECTED with the tapped
 * position to the callback.
 */
package hu.peltafen.tablogreg.view.main

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ItemFlagBinding
import hu.peltafen.tablogreg.databinding.ItemPaddingBinding
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import java.util.Locale

private const val TAG = "LanguageAdapter"

class LangAdapter(private val activity: Activity, private val callback: IBaseCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Height in pixels given to both padding rows; set it before reload() or a rebind so the rows
     * pick it up.
     */
    var padding: Int = 0

    /**
     * Returns the list position of the code, matched without regard to case, so with the leading
     * "FIRST" marker the first language is at 1; gives -1 when nothing matches.
     */
    fun indexOf(langCode: String?): Int {
        try {
            val lang = items.find { language -> language.equals(langCode, ignoreCase = true) }
            return items.indexOf(lang)
        } catch (e: Exception) {

        }
        return 0
    }

    fun getLanguageAtIndex(index: Int): String {
        return items[index]
    }

    /**
     * The markers keep a padding row before the first and after the last flag, so language
     * positions are one higher than their index in CompanyHelper's list.
     */
    fun reload() {
        items.clear()
        items.add("FIRST")
        items.addAll(CompanyHelper.getAvailableLanguages())
        items.add("LAST")
        notifyDataSetChanged()
    }

    enum class LangAction {
        LANG_SELECTED
    }

    private val items = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_flag) {
            val binding: ItemFlagBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_flag, parent, false)
            LangViewHolder(binding)
        } else {
            val binding: ItemPaddingBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_padding, parent, false)
            PaddingViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LangViewHolder) {
            holder.bind(items[position].lowercase(Locale.getDefault()))
        } else if (holder is PaddingViewHolder) {
            holder.bind()
        }
    }

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder compares against
     * R.layout.item_flag.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            "FIRST", "LAST" -> R.layout.item_padding
            else -> R.layout.item_flag
        }
    }

    inner class LangViewHolder(private val binding: ItemFlagBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(languageCode: String) {
            try {
                // Looks up a drawable named "flag_" plus the lowercased code, e.g. "flag_de" for
                // "DE".
                val id = activity.resources.getIdentifier(
                    "flag_$languageCode",
                    "drawable",
                    activity.packageName
                )
                binding.flag.setImageResource(id)
            } catch (e: Exception) {
                Log.d("LanguageAdapter", "", e)
            }
            // The language currently stored in preferences is drawn fully opaque, the rest at 40%
            // opacity.
            if (PreferenceHelper.languageCode == languageCode) {
                binding.flag.alpha = 1f
            } else {
                binding.flag.alpha = 0.4f
            }
            binding.flag.setOnClickListener {
                PreferenceHelper.languageCode = languageCode.lowercase(Locale.getDefault())
                callback.onAction(LangAction.LANG_SELECTED, adapterPosition)
            }
        }
    }

    inner class PaddingViewHolder(private val binding: ItemPaddingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The height is changed on the existing layout params, which does not by itself
            // trigger a new layout pass, hence requestLayout().
            binding.placeholder.layoutParams.height = padding
            binding.placeholder.requestLayout()
        }
    }
}
