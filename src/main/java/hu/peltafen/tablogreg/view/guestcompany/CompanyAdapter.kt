/*
 * Lists companies as selectable tiles, each showing its name in the preferred language and a logo
 * loaded by Picasso from the API. load() replaces the list. A tile tap records that company as the
 * single selection, rebinds every tile so only its check mark shows, then reports SELECT to the
 * callback. The selection is kept across load() calls and read through getSelectedCompany and
 * hasSelectedCompany.
 */
package hu.peltafen.tablogreg.view.guestcompany

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import hu.peltafen.tablogreg.BuildConfig
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ItemCompanyTileBinding
import hu.peltafen.tablogreg.model.data.Company
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.view.controller.ControllerActivity

class CompanyAdapter(private val activity: ControllerActivity,internal  val  callback: IBaseCallback) : RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder>(){

    enum class CompanyAction{
        SELECT
    }

    private val items = ArrayList<Company>()

    /**
     * At most one company is selected; bind compares it with ==, which uses Company.equals.
     */
    private var mSelectedCompany : Company? = null

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list stay
     * hidden until load runs again.
     */
    fun load(companies : ArrayList<Company>){
        items.clear()
        items.addAll(companies)

        notifyDataSetChanged()
    }


    inner class CompanyViewHolder(private val binding : ItemCompanyTileBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(company : Company){

            // Read in sp on every bind, so a changed text size preference shows on the next
            // rebind.
            binding.companyNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize * 1f)

            // Takes the first text entry whose textId is companyName and whose langCode matches
            // the preference ignoring case; with no match the label is blank.
            binding.companyNameLabel.text = company.textData.firstOrNull { it.langCode.equals(PreferenceHelper.languageCode,true) && it.textId == "companyName" }?.textValue ?: ""

            // No separator is added after BASE_URL or API_VERSION, so each must supply its own
            // trailing slash for the path to form.
            Picasso.get()
                .load("${BuildConfig.BASE_URL}api/${BuildConfig.API_VERSION}company/logo/${company.logo}")
                .into(binding.companyLogoImage)

            binding.check.setColorFilter(CompanyHelper.getPrimaryColor())

            if(mSelectedCompany == company){
                binding.check.visibility = View.VISIBLE
            } else{
                // Holders are recycled, so the check must be hidden explicitly or a reused tile
                // would keep a stale mark.
                binding.check.visibility = View.GONE

            }

            binding.root.setOnClickListener {
                mSelectedCompany = company

                // The full rebind is what clears the check from the previously selected tile.
                notifyDataSetChanged()

                callback.onAction(CompanyAction.SELECT)
            }


        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val binding = DataBindingUtil.inflate<ItemCompanyTileBinding>(LayoutInflater.from(activity), R.layout.item_company_tile, parent,false)

        return CompanyViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) = holder.bind(items[position])

    fun getSelectedCompany(): Company? = mSelectedCompany

    fun hasSelectedCompany() = mSelectedCompany != null
}
