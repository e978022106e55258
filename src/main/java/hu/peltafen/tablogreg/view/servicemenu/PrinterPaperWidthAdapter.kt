/*
 * Lists paper width options and marks the one stored under the "paperSize" preference with a check
 * mark. Tapping a row writes its value to that preference and redraws every row. Each bind then
 * compares its value with the newly stored one, so the mark moves to the tapped row. No listener
 * is notified. reload replaces the options and redraws them.
 */
package hu.peltafen.tablogreg.view.servicemenu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.databinding.ItemPaperWidthBinding
import hu.peltafen.tablogreg.model.helper.PreferenceHelper

class PrinterPaperWidthAdapter(private val activity: AppCompatActivity) :
    RecyclerView.Adapter<PrinterPaperWidthAdapter.DeviceViewHolder>() {

    /**
     * Width strings, shown in the order given to reload.
     */
    private val items = ArrayList<String>()
    private val inflater by lazy { LayoutInflater.from(activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.item_paper_width, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class DeviceViewHolder(private val binding: ItemPaperWidthBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(paper: String) {
            binding.apply {
                val textSize = PreferenceHelper.guestRegTextSize
                paperWidthLabel.textSize = 1f * textSize
                paperWidthLabel.text = paper
                // Read on each bind rather than cached, so the check follows the latest tap.
                val selectedPaperWidth = PreferenceHelper.sharedPref.getString("paperSize", "")
                // Exact, case-sensitive string comparison, so an option shows the mark only if it
                // matches the stored text exactly.
                if (paper == selectedPaperWidth){
                    paperChecked.visibility = View.VISIBLE
                } else {
                    paperChecked.visibility = View.GONE
                }
                container.setOnClickListener {
                    // apply() stores the value without waiting for the disk write to finish.
                    PreferenceHelper.editPref.putString("paperSize", paper).apply()
                    // Rebinds all rows, not just the tapped one, because the previously checked
                    // row must also clear its mark.
                    notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reload(papers: ArrayList<String>) {
        items.clear()
        items.addAll(papers)
        notifyDataSetChanged()
    }

}
