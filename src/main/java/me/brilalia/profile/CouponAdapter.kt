/*
 * Shows image URLs as coupon cards, loading each with Glide and reporting a row's adapter position
 * when its open text is tapped.
 */
package me.brilalia.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCouponImageBinding

class CouponAdapter(private val onOpenClicked: (Int) -> Unit) : BaseAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val binding = ItemCouponImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponItemViewHolder(binding, onOpenClicked)
    }

    private class CouponItemViewHolder(
        private val viewBinding: ItemCouponImageBinding,
        private val onOpenClicked: (Int) -> Unit
    ) : BaseViewHolder<String>(viewBinding.root) {

        /**
         * Runs on every rebind, so the listener is replaced and always reports this holder.
         */
        override fun onBind(item: String) {
            super.onBind(item)
            Glide.with(viewBinding.root.context)
                .load(item)
                .into(viewBinding.couponImageView)
            // The position is read at tap time, so it follows moves, and it is NO_POSITION (-1) if
            // the row was removed.
            viewBinding.openTextView.setOnClickListener { onOpenClicked(bindingAdapterPosition) }
        }

        /**
         * Clearing the Glide request keeps a reused card from showing the previous URL's image.
         */
        override fun onViewRecycled() {
            super.onViewRecycled()
            Glide.with(viewBinding.root.context)
                .clear(viewBinding.couponImageView)
        }

    }

}
