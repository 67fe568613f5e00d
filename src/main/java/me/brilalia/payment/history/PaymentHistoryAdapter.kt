/*
 * Renders payment history as a list of date groups, each holding its own nested vertical list of
 * payments. The outer adapter inflates one row per group. On bind, the row builds a fresh detail
 * adapter, sets the formatted date and hands the group's payments to that adapter. A click on a
 * nested payment is forwarded unchanged to the callback given at construction.
 */
package me.brilalia.payment.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPaymentHistoryBinding
import me.brilalia.usecases.models.PaymentHistoryDetailInfo
import me.brilalia.usecases.models.PaymentHistoryInfo
import me.brilalia.utils.DateTimeUtils

class PaymentHistoryAdapter(
    private val onItemClicked: ((PaymentHistoryDetailInfo) -> Unit)
) : BaseAdapter<PaymentHistoryInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaymentHistoryInfo> {
        return PaymentHistoryItemViewHolder(
            viewBinding = ItemPaymentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked = onItemClicked
        )
    }

    private class PaymentHistoryItemViewHolder(
        private val viewBinding: ItemPaymentHistoryBinding,
        private val onItemClicked: ((PaymentHistoryDetailInfo) -> Unit)
    ) : BaseViewHolder<PaymentHistoryInfo>(viewBinding.root) {

        override fun onBind(item: PaymentHistoryInfo) {
            super.onBind(item)
            with(viewBinding) {
                // A new inner adapter and layout manager are created on every bind, so a recycled
                // row shows only the current group's payments.
                val adapter = PaymentHistoryDetailAdapter { onItemClicked(it) }
                val layoutManager = LinearLayoutManager(viewBinding.root.context)
                detailRecyclerView.layoutManager = layoutManager
                detailRecyclerView.adapter = adapter

                // A null date sets null text, which leaves the date empty instead of throwing.
                dateTextView.text = item.date?.let { DateTimeUtils.getFormattedDate(it.time) }

                // Submit list to the detail adapter
                adapter.setItems(item.historyPayments)
            }
        }
    }
}
