/*
 * Shows each CouponInfo as a row with a name, a toggle and a horizontally paging strip of its
 * images fed by a nested CouponAdapter. Expansion state lives on the CouponInfo item itself: the
 * toggle flips it and reports the row position so the owner can rebind that row. An image tap is
 * reported as the outer row position together with the inner image position.
 */
package me.brilalia.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import me.brilalia.api.models.CouponInfo
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCouponBinding

class CouponsAdapter(
    private val onToggleButtonClicked: (Int) -> Unit,
    private val onOpenClicked: (Int, Int) -> Unit
) : BaseAdapter<CouponInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CouponInfo> {
        val viewBinding = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponsItemViewHolder(viewBinding, onToggleButtonClicked, onOpenClicked)
    }

    private class CouponsItemViewHolder(
        private val viewBinding: ItemCouponBinding,
        private val onToggleButtonClicked: (Int) -> Unit,
        private val onOpenClicked: (Int, Int) -> Unit
    ) : BaseViewHolder<CouponInfo>(viewBinding.root) {

        /**
         * One inner adapter per holder; its callback reads this row's position at tap time, so a
         * tap on image 2 in row 3 reports (3, 2).
         */
        private val couponAdapter = CouponAdapter { onOpenClicked(bindingAdapterPosition, it) }

        /**
         * Runs once per holder, so the layout manager, snap helper and indicator are not attached
         * again on rebinds.
         */
        init {
            with(viewBinding) {
                couponsRecyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                couponsRecyclerView.adapter = couponAdapter
                // One image settles per swipe, and the indicator tracks the same list.
                PagerSnapHelper().attachToRecyclerView(couponsRecyclerView)
                couponsIndicator.attachToRecyclerView(couponsRecyclerView)
            }
        }

        override fun onBind(item: CouponInfo) {
            super.onBind(item)
            viewBinding.couponNameTextView.text = item.name
            // Replaces the inner images on each rebind, since holders are reused across items.
            couponAdapter.setItems(item.images)
            viewBinding.couponsGroup.isVisible = item.isExpanded
            viewBinding.toggleButton.isChecked = item.isExpanded
            viewBinding.toggleButton.setOnClickListener {
                // Mutates the bound item directly; the views change only when the callback's owner
                // rebinds the row.
                item.isExpanded = !item.isExpanded
                onToggleButtonClicked(bindingAdapterPosition)
            }
        }

    }

}
