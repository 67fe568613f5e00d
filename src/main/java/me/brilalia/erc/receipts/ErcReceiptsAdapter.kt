/*
 * Adapter that shows each account as a row with its account number and full address. The row's
 * root view and the click callback given at construction are both handed to BaseViewHolder.
 */
package me.brilalia.erc.receipts

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemErcReceiptBinding
import me.brilalia.usecases.models.ErcAccountInfo

class ErcReceiptsAdapter(
    private val onItemClicked: (ErcAccountInfo) -> Unit
) : BaseAdapter<ErcAccountInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ErcAccountInfo> {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val binding = ItemErcReceiptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ErcReceiptsViewHolder(onItemClicked, binding)
    }

    private class ErcReceiptsViewHolder(
        onItemClicked: (ErcAccountInfo) -> Unit,
        private val viewBinding: ItemErcReceiptBinding
    ) : BaseViewHolder<ErcAccountInfo>(viewBinding.root, onItemClicked) {

        /**
         * Each bind overwrites both texts, so a recycled row never keeps the previous account's
         * values.
         */
        override fun onBind(item: ErcAccountInfo) = with(viewBinding) {
            ercAccountTextView.text = item.accountErc
            addressTextView.text = item.fullAddress
        }
    }

}
