/*
 * Shows DictionaryInfo entries as plain text rows whose taps report the entry through the
 * constructor callback.
 */
package me.brilalia.payment.list

import android.view.LayoutInflater
import android.view.ViewGroup

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPaymentListBinding
import me.brilalia.usecases.models.DictionaryInfo

class PaymentListAdapter(
    private val onItemClicked: ((DictionaryInfo) -> Unit)
) : BaseAdapter<DictionaryInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<DictionaryInfo> {
        val viewBinding = ItemPaymentListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PaymentListItemViewHolder(viewBinding, onItemClicked)
    }

    private class PaymentListItemViewHolder(
        private val viewBinding: ItemPaymentListBinding,
        onItemClicked: ((DictionaryInfo) -> Unit)
    ) : BaseViewHolder<DictionaryInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: DictionaryInfo) {
            super.onBind(item)
            // The item layout's root is itself the text view, so the name is set on it directly; a
            // null name leaves the row blank.
            viewBinding.root.text = item.name
        }
    }
}
