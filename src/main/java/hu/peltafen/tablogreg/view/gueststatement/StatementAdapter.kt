/*
 * Shows the company's statements as rows whose HTML text stays collapsed at zero height until the
 * row is tapped, and keeps at most one row expanded through currentOpen. load refills items from
 * CompanyHelper and redraws the list. bind styles each row from PreferenceHelper and CompanyHelper
 * and wires two click handlers. Tapping a row expands or collapses its text and asks the callback
 * to scroll to it. Tapping the icon flips the statement's id in agreedStatementIds and reports
 * TOGGLE_STATEMENT, so the caller can check hasAllAgreed again.
 */
package hu.peltafen.tablogreg.view.gueststatement

import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.tablogreg.R
import hu.peltafen.tablogreg.base.interfaces.IBaseCallback
import hu.peltafen.tablogreg.databinding.ItemStatementBinding
import hu.peltafen.tablogreg.model.data.CompanyStatementData
import hu.peltafen.tablogreg.model.helper.CompanyHelper
import hu.peltafen.tablogreg.model.helper.PreferenceHelper
import hu.peltafen.tablogreg.view.controller.ControllerActivity

/**
 * Expandable list of statements; each row opens or closes its text, and its icon records agreement
 * by statementId in agreedStatementIds.
 */
class StatementAdapter(private val activity: ControllerActivity, val callback: IBaseCallback) : RecyclerView.Adapter<StatementAdapter.StatementViewHolder>() {
    enum class StatementAction { TOGGLE_STATEMENT, SCROLL_TO }

    private val items = ArrayList<CompanyStatementData>()
    /**
     * The icon handler adds an id only when it is absent, so that path stores each id at most
     * once.
     */
    val agreedStatementIds = ArrayList<String>()
    /**
     * Holds the text view of the expanded row, or null when no row is expanded; opening another
     * row collapses this one first.
     */
    private var currentOpen: AppCompatTextView? = null

    fun load() {
        items.clear()
        items.addAll(CompanyHelper.getStatements())
        notifyDataSetChanged()
    }

    /**
     * Compares counts, not ids: 3 loaded statements and 3 stored ids give true.
     */
    fun hasAllAgreed() = items.size == agreedStatementIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StatementViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_statement, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class StatementViewHolder(val binding: ItemStatementBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(statementData: CompanyStatementData) {
            val primaryColor = CompanyHelper.getPrimaryColor()

            // The title is 1.2 times the guest text size, so 20sp gives 24sp.
            binding.statementTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize * 1.2f)
            binding.statementTitle.text = statementData.title

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Empty paragraphs are removed so they don't render as blank lines. API 24 and
                // above use the overload with flags; older versions use the single-argument form.
                binding.statementText.text = Html.fromHtml(statementData.description.replace("<p><br></p>", ""), Html.FROM_HTML_MODE_LEGACY)
            } else binding.statementText.text = Html.fromHtml(statementData.description.replace("<p><br></p>", ""))
            binding.statementText.setTextSize(TypedValue.COMPLEX_UNIT_SP, PreferenceHelper.guestRegTextSize)
            // Each bind starts the text collapsed at zero height, so a recycled view doesn't keep
            // the expanded state of an earlier row.
            binding.statementText.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, 0)

            // SRC_IN tints the icon's opaque pixels with the company's primary color.
            binding.statementStateImage.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
            binding.statementStateImage.setImageResource(if (agreedStatementIds.contains(statementData.statementId)) R.drawable.ic_agreed else R.drawable.ic_empty)

            binding.mainContainer.setOnClickListener {
                // A measured height of 0 means the text is collapsed, so this branch expands it.
                if (binding.statementText.height == 0) {//close other open
                    currentOpen?.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, 0)

                    currentOpen = binding.statementText
                    binding.statementText.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    // Posted so the scroll request runs after layout has applied the new height.
                    binding.statementText.post {
                        callback.onAction(StatementAction.SCROLL_TO, adapterPosition)
                    }
                } else {
                    currentOpen = null//close this
                    binding.statementText.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, 0)
                }
            }

            binding.statementStateImage.setOnClickListener {
                if (agreedStatementIds.contains(statementData.statementId)) {
                    agreedStatementIds.remove(statementData.statementId)
                    binding.statementStateImage.setImageResource(R.drawable.ic_empty)
                } else {
                    agreedStatementIds.add(statementData.statementId)
                    binding.statementStateImage.setImageResource(R.drawable.ic_agreed)
                }
                // Sent after the list and icon have changed, so the caller sees the new agreement
                // state.
                callback.onAction(StatementAction.TOGGLE_STATEMENT)
            }
        }
    }
}
