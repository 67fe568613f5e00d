/*
 * Shows payment accounts as list rows, each with the account's short name and a nested vertical
 * list of its services. Switch and sum events from a nested service row are passed on to this
 * adapter's callbacks with the account row's position added. The receiver gets both the account
 * index and the service index.
 */
package me.brilalia.payment.bill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPaymentAccountBinding
import me.brilalia.usecases.models.PaymentAccountInfo

class PaymentAccountAdapter(
    private val onSwitchChanged: (
        isChecked: Boolean,
        accountPosition: Int,
        servicePosition: Int
    ) -> Unit,
    private val onSumChanged: (sum: Double, accountPosition: Int, servicePosition: Int) -> Unit
) : BaseAdapter<PaymentAccountInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PaymentAccountInfo> {
        return PaymentAccountItemViewHolder(
            viewBinding = ItemPaymentAccountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onSwitchChanged = onSwitchChanged,
            onSumChanged = onSumChanged
        )
    }

    private class PaymentAccountItemViewHolder(
        private val viewBinding: ItemPaymentAccountBinding,
        private val onSwitchChanged: (isChecked: Boolean, accountPosition: Int, servicePosition: Int) -> Unit,
        private val onSumChanged: (sum: Double, accountPosition: Int, servicePosition: Int) -> Unit
    ) : BaseViewHolder<PaymentAccountInfo>(viewBinding.root) {

        /**
         * Each holder owns one nested adapter for its whole life. adapterPosition is read when an
         * event fires, not when the lambda is built, so a recycled or moved row reports its
         * current account position.
         */
        val adapter = PaymentServiceAdapter(
            onSwitchChanged = { isChecked, servicePosition ->
                onSwitchChanged(isChecked, adapterPosition, servicePosition)
            },
            onSumChanged = { sum, servicePosition ->
                onSumChanged(sum, adapterPosition, servicePosition)
            }
        )

        /**
         * The layout manager and adapter are attached once at creation, so binding only needs to
         * swap the nested items.
         */
        init {
            viewBinding.servicesRecyclerView.layoutManager = LinearLayoutManager(viewBinding.root.context)
            viewBinding.servicesRecyclerView.adapter = adapter
        }

        override fun onBind(item: PaymentAccountInfo) {
            super.onBind(item)
            with(viewBinding) {
                accountName.text = item.accountShortName
                // Holders are reused across accounts, so every bind replaces the nested list with
                // this account's services.
                adapter.setItems(item.services)
            }
        }
    }
}
