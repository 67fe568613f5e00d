/*
 * Binds saved frequent payments, each with a title, a short description, an amount that is visible
 * only when positive, and an options popup offering pay, rename and delete. Every bind builds a
 * fresh popup tied to that row's item. The options icon shows the popup under itself, and tapping
 * the row dismisses it and reports the item. All four callbacks receive the bound item itself
 * rather than a position.
 */
package me.brilalia.payment.frequent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemPaymentFrequentBinding
import me.brilalia.databinding.PopupPaymentFreqBinding
import me.brilalia.usecases.models.PaymentFrequentInfo

class PaymentFrequentAdapter(
    private val onItemClicked: (PaymentFrequentInfo) -> Unit,
    private val onPayClicked: (PaymentFrequentInfo) -> Unit,
    private val onEditClicked: (PaymentFrequentInfo) -> Unit,
    private val onDeleteClicked: (PaymentFrequentInfo) -> Unit
) : BaseAdapter<PaymentFrequentInfo>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaymentFrequentInfo> {
        return PaymentFrequentItemViewHolder(
            ItemPaymentFrequentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked,
            onPayClicked,
            onEditClicked,
            onDeleteClicked
        )
    }

    private class PaymentFrequentItemViewHolder(
        private val viewBinding: ItemPaymentFrequentBinding,
        private val onItemClicked: (PaymentFrequentInfo) -> Unit,
        private val onPayClicked: (PaymentFrequentInfo) -> Unit,
        private val onEditClicked: (PaymentFrequentInfo) -> Unit,
        private val onDeleteClicked: (PaymentFrequentInfo) -> Unit
    ) : BaseViewHolder<PaymentFrequentInfo>(viewBinding.root) {
        override fun onBind(item: PaymentFrequentInfo) {
            super.onBind(item)
            with(viewBinding) {
                titleTextView.text = item.name
                addressTextView.text = item.briefInfo

                // The text is set even when the field is hidden, so a hidden field for an amount
                // of zero still holds "0.0".
                sumEditText.isVisible = item.toPay > 0
                sumEditText.text = item.toPay.toString()
                // A new popup is built on each bind and captures this item, and the listeners
                // below are replaced. Menu actions therefore always act on the item currently
                // shown in the row.
                val popupWindow = setupPopupWindow(root.context, item)
                // The popup is created non-focusable, so touches outside it go to the views behind
                // it. This flag also reports those outside touches to the popup.
                popupWindow.isOutsideTouchable = true
                optionsImageView.setOnClickListener {
                    popupWindow.showAsDropDown(it)
                }

                // Closing the popup first keeps an open menu from staying on screen after the row
                // is tapped.
                root.setOnClickListener {
                    popupWindow.dismiss()
                    onItemClicked(item)
                }
            }
        }

        private fun setupPopupWindow(
            context: Context,
            item: PaymentFrequentInfo
        ): PopupWindow {
            val viewBinding = PopupPaymentFreqBinding.inflate(LayoutInflater.from(context))
            // The content is inflated without a parent and sized to wrap its content. The final
            // false makes the popup non-focusable.
            val popupWindow = PopupWindow(
                viewBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            )

            with(viewBinding) {
                // Each menu action reports the item first and then closes the popup.
                textToPay.setOnClickListener {
                    onPayClicked(item)
                    popupWindow.dismiss()
                }

                textToRename.setOnClickListener {
                    onEditClicked(item)
                    popupWindow.dismiss()
                }

                textToDelete.setOnClickListener {
                    onDeleteClicked(item)
                    popupWindow.dismiss()
                }
            }
            return popupWindow
        }
    }
}
