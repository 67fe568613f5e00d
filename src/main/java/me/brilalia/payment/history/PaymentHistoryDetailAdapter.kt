/*
 * Adapter for the payments inside one history group, where each row shows the payment's name, its
 * system and its amount. The click callback is not stored in the holder. It is handed straight to
 * the BaseViewHolder constructor.
 */
package me.brilalia.payment.history

import android.view.LayoutInflater
import android.view.ViewGroup

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPaymentHistoryDetailBinding
import me.brilalia.usecases.models.PaymentHistoryDetailInfo

class PaymentHistoryDetailAdapter(
    private val onItemClicked: ((PaymentHistoryDetailInfo) -> Unit)
) : BaseAdapter<PaymentHistoryDetailInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaymentHistoryDetailInfo> {
        return PaymentHistoryDetailItemViewHolder(
            viewBinding = ItemPaymentHistoryDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked = onItemClicked
        )
    }

    private class PaymentHistoryDetailItemViewHolder(
        private val viewBinding: ItemPaymentHistoryDetailBinding,
        onItemClicked: ((PaymentHistoryDetailInfo) -> Unit)
    ) : BaseViewHolder<PaymentHistoryDetailInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: PaymentHistoryDetailInfo) {
            super.onBind(item)
            with(viewBinding) {
                titleTextView.text = item.name
                nameTextView.text = item.system
                // The amount goes into an editable field as its plain toString text, with no
                // number or currency formatting applied.
                sumEditText.setText(item.amount.toString())
            }
        }
    }
}
