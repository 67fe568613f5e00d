/*
 * Renders OrganisationPurchaseInfo items as list rows. The adapter inflates one
 * ItemPurchaseBinding for each view holder. The private holder then writes each bound item's year,
 * contract count and sum into that row's fields.
 */
package me.brilalia.registry.detail.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPurchaseBinding
import me.brilalia.registry.usecases.models.OrganisationPurchaseInfo

class PurchaseAdapter : BaseAdapter<OrganisationPurchaseInfo>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OrganisationPurchaseInfo> {
        val binding = ItemPurchaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PurchaseItemViewHolder(binding)
    }

    private class PurchaseItemViewHolder(
        private val viewBinding: ItemPurchaseBinding
    ) : BaseViewHolder<OrganisationPurchaseInfo>(viewBinding.root) {
        override fun onBind(item: OrganisationPurchaseInfo) {
            super.onBind(item)
            // Year and numberOfContracts are converted to strings before display, while sum is
            // passed to setText unchanged.
            viewBinding.year.setText(item.year.toString())
            viewBinding.amount.setText(item.numberOfContracts.toString())
            viewBinding.sum.setText(item.sum)
        }
    }
}
