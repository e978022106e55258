/*
 * Shows one flag image per language code from CompanyHelper in a RecyclerView, dimming every flag
 * except the one matching the stored language preference. The list starts empty until reload()
 * fills it. A tap stores the lowercased code in PreferenceHelper and reports LANG_SELECTED with
 * the holder's position through the callback.
 */
package hu.peltafen.tablogreg.view.error

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ItemFlagErrorBinding
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper

private const val TAG = "LanguageAdapter"

class LangAdapter(private val activity: Activity, internal  val callback: IBaseCallback) : RecyclerView.Adapter<LangAdapter.LangViewHolder>(){

    enum class LangAction{
        LANG_SELECTED
    }

    private val items = ArrayList<String>()

    /**
     * Matches case-insensitively and yields -1 when no code matches; 0 comes back only if the
     * lookup throws.
     */
    fun indexOf(langCode : String) : Int = try{
        items.indexOfFirst { it -> it.equals(langCode, true)}
    }catch(e  : Exception){
        0
    }

    /**
     * Throws for an index outside 0 until itemCount.
     */
    fun getLanguageAtIndex(index : Int) = items[index]

    fun reload(){
        items.clear()
        items.addAll(CompanyHelper.getAvailableLanguages())
        notifyDataSetChanged()
    }

    var padding = 0

    inner class LangViewHolder(private val binding : ItemFlagErrorBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(languageCode : String){

            try {
                // The drawable is found by name, so code "en" resolves to flag_en; getIdentifier
                // returns 0 when no such drawable exists.
                binding.flag.setImageResource( activity.resources.getIdentifier("flag_${languageCode}","drawable",activity.packageName))
            } catch (e  :Exception){
                Log.e(TAG ,"", e)
            }

            // Exact comparison against the lowercased code from onBindViewHolder, so a preference
            // stored in another case dims every flag to 0.4.
            if(PreferenceHelper.languageCode == languageCode){
                binding.flag.alpha = 1F
            } else {
                binding.flag.alpha = 0.4F
            }

            binding.flag.setOnClickListener {
                PreferenceHelper.languageCode = languageCode.toLowerCase()
                // adapterPosition is read at click time, so it reflects the holder's current
                // position rather than the one at bind time.
                callback.onAction(LangAction.LANG_SELECTED, adapterPosition)
            }


        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangViewHolder {
        val binding = DataBindingUtil.inflate<ItemFlagErrorBinding>(LayoutInflater.from(activity), R.layout.item_flag_error, parent,false)

        return LangViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LangViewHolder, position: Int) {
        holder.bind(items[position].toLowerCase())
    }

}
