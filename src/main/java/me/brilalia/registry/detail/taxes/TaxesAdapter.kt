/*
 * List adapter that shows each tax entry as one item_tax row. BaseAdapter holds the items, and
 * TaxesItemViewHolder writes each entry's year and sum into its row.
 */
package me.brilalia.registry.detail.taxes

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemTaxBinding
import me.brilalia.registry.usecases.models.OrganisationTaxInfo

class TaxesAdapter : BaseAdapter<OrganisationTaxInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OrganisationTaxInfo> {
        // attachToParent is false because the list adds the row to the parent itself.
        val view = ItemTaxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaxesItemViewHolder(view)
    }

    private class TaxesItemViewHolder(
        private val viewBinding: ItemTaxBinding
    ) : BaseViewHolder<OrganisationTaxInfo>(viewBinding.root) {

        override fun onBind(item: OrganisationTaxInfo) {
            super.onBind(item)
            // year is converted with toString, while sum is shown as given.
            viewBinding.year.text = item.year.toString()
            viewBinding.sum.text = item.sum
        }
    }
}
