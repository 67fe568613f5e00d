/*
 * Lists receipt periods, each a map whose first entry pairs an English month name with a date
 * string. Each row shows a localized month title and that date. A tap hands the whole map to the
 * callback given at construction.
 */
package me.brilalia.erc.receipts

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemErcReceiptPeriodBinding

class ErcReceiptsPeriodAdapter(
    private val onItemClicked: (HashMap<String, String>) -> Unit
) : BaseAdapter<HashMap<String, String>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HashMap<String, String>> {
        val binding = ItemErcReceiptPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ErcReceiptsPeriodViewHolder(onItemClicked, binding)
    }

    private class ErcReceiptsPeriodViewHolder(
        onItemClicked: (HashMap<String, String>) -> Unit,
        private val viewBinding: ItemErcReceiptPeriodBinding
    ) : BaseViewHolder<HashMap<String, String>>(viewBinding.root, onItemClicked) {

        /**
         * The key and the value are both read at index 0 of the same map, so for a one-entry map
         * they belong together. An empty map makes elementAt(0) throw.
         */
        override fun onBind(item: HashMap<String, String>) = with(viewBinding) {
            // The first key holds the English month name; unknown names fall back to December
            val monthTitle = when (item.keys.elementAt(0)) {
                "January" -> root.context.resources.getString(R.string.january)
                "February" -> root.context.resources.getString(R.string.february)
                "March" -> root.context.resources.getString(R.string.march)
                "April" -> root.context.resources.getString(R.string.april)
                "May" -> root.context.resources.getString(R.string.may)
                "June" -> root.context.resources.getString(R.string.june)
                "July" -> root.context.resources.getString(R.string.july)
                "August" -> root.context.resources.getString(R.string.august)
                "September" -> root.context.resources.getString(R.string.september)
                "October" -> root.context.resources.getString(R.string.october)
                "November" -> root.context.resources.getString(R.string.november)
                else -> root.context.resources.getString(R.string.december)
            }
            // Matching is exact and case-sensitive. A key "March" shows R.string.march, but
            // "march" or "Mar" falls to else and shows the December title.
            monthTitleTextView.text = monthTitle

            // The date string is shown exactly as stored, with no formatting.
            monthDateTextView.text = item.values.elementAt(0)
        }
    }
}
