/*
 * Lists the company's available languages as rows with a flag and a name, and looks up both
 * resources by name from the lowercased language code. Tapping a row saves the code and the
 * displayed name in PreferenceHelper, then reports LANG_SELECTED to the callback. reload replaces
 * the items and redraws the list.
 */
package hu.peltafen.tablogreg.view.language

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ItemLanguageBinding
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper

import java.util.Locale

private const val TAG = "LanguageAdapter"

class LanguageAdapter(private val activity: Activity, val callback: IBaseCallback) : RecyclerView.Adapter<LanguageAdapter.LangViewHolder>() {
    enum class LanguageAction { LANG_SELECTED }

    /**
     * items is the list returned by getAvailableLanguages, and reload clears and refills that same
     * list.
     */
    private val items = CompanyHelper.getAvailableLanguages()

    fun reload(ls: ArrayList<String>) {
        items.clear()
        items.addAll(ls)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LangViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_language, parent, false))

    override fun getItemCount() = CompanyHelper.getAvailableLanguages().size

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        // Codes are lowercased, so "EN" resolves to flag_en and lang_en.
        holder.bind(items[position].lowercase(Locale.getDefault()))
    }

    inner class LangViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(languageCode: String) {
            try {
                // getIdentifier returns 0 when no drawable matches. Any exception here is logged,
                // and the row is still built.
                binding.flag.setImageResource(activity.resources.getIdentifier("flag_$languageCode", "drawable", activity.packageName))
            } catch (e: Exception) {
                Log.e(TAG, "", e)
            }
            binding.langName.setTextColor(CompanyHelper.getPrimaryColor())
            try {
                val resName = "lang_$languageCode"
                // getString throws when no string resource matches. The exception is caught and
                // logged, so this bind doesn't set the name.
                binding.langName.text = activity.getString(activity.resources.getIdentifier(resName, "string", activity.packageName))
            } catch (e: Exception) {
                Log.e(TAG, "", e)
            }
            binding.container.setOnClickListener {
                PreferenceHelper.languageCode = languageCode.lowercase(Locale.getDefault())
                // Saves the name the view shows at the moment of the click.
                PreferenceHelper.languageName = binding.langName.text.toString()
                callback.onAction(LanguageAction.LANG_SELECTED)
            }
        }

    }
}
