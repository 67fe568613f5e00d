/*
 * Binds one row per payment service, showing its name, an editable amount and a selection switch,
 * and reports amount edits and switch taps to the two constructor callbacks along with the row's
 * adapter position. Each holder keeps the one text watcher it attached, so a rebind removes the
 * old watcher before adding the new one. The watcher is attached before the amount field is filled
 * from the item, so filling the field during bind also fires onSumChanged.
 */
package me.brilalia.payment.bill

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPaymentServiceBinding
import me.brilalia.usecases.models.PaymentServiceInfo

class PaymentServiceAdapter(
    private val onSwitchChanged: (Boolean, Int) -> Unit,
    private val onSumChanged: (Double, Int) -> Unit
) : BaseAdapter<PaymentServiceInfo>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaymentServiceInfo> {
        return PaymentServiceItemViewHolder(
            ItemPaymentServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onSwitchChanged,
            onSumChanged
        )
    }

    private class PaymentServiceItemViewHolder(
        private val viewBinding: ItemPaymentServiceBinding,
        private val onSwitchChanged: (Boolean, Int) -> Unit,
        private val onSumChanged: (Double, Int) -> Unit
    ) : BaseViewHolder<PaymentServiceInfo>(viewBinding.root) {
        /**
         * The watcher currently on the sum field. Without removing it on rebind, watchers would
         * pile up and one edit would be reported several times.
         */
        private var sumWatcher: TextWatcher? = null

        override fun onBind(item: PaymentServiceInfo) {
            super.onBind(item)
            with(viewBinding) {
                serviceNameTextView.text = item.serviceName

                sumWatcher?.let { sumEditText.removeTextChangedListener(it) }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Empty text reports 0.0. Text that does not parse, such as "1.2.", reports
                    // nothing, so the last reported amount stays. The position is read when the
                    // edit happens, not when the row was bound.
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) onSumChanged(
                            0.0,
                            adapterPosition
                        ) else s.toString().toDoubleOrNull()?.let { onSumChanged(it, adapterPosition) }
                    }
                }
                sumWatcher = watcher
                sumEditText.addTextChangedListener(watcher)

                // An empty field gets servicePay.toString(), so 150.0 shows as "150.0". A filled
                // field is rewritten only when its value differs from the item: with "150" and
                // currentPay 150.0 the text and cursor are left alone.
                val edtToPayStr = sumEditText.text.toString()
                val servicePay = item.currentPay
                if (edtToPayStr.isEmpty()) {
                    sumEditText.setText(servicePay.toString())
                    sumEditText.setSelection(servicePay.toString().length)
                } else {
                    // For example, 200.0 is written as "200" and 200.5 as "200.5", with the cursor
                    // moved to the end in both cases.
                    if (edtToPayStr.toDoubleOrNull() != servicePay) {
                        // Whole amounts are shown without a fractional part
                        if (servicePay.toInt().toDouble() == servicePay) {
                            val servicePayStr = servicePay.toInt().toString()
                            sumEditText.setText(servicePayStr)
                            sumEditText.setSelection(servicePayStr.length)
                        } else {
                            sumEditText.setText(servicePay.toString())
                            sumEditText.setSelection(servicePay.toString().length)
                        }
                    }
                }

                // This is a click listener, not a checked-change listener, so setting isChecked
                // here does not call onSwitchChanged. Only user taps do.
                serviceSwitch.isChecked = item.selected

                serviceSwitch.setOnClickListener {
                    onSwitchChanged(serviceSwitch.isChecked, adapterPosition)
                }
            }
        }
    }
}
