/*
 * Binds each image string to a view holder whose root view is the Glide target. Glide's load is
 * cancelled when the holder is recycled, so a reused view shows no stale image.
 */
package me.brilalia.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFullscreenImageBinding

class FullscreenImageAdapter : BaseAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val binding = ItemFullscreenImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FullscreenImageItemViewHolder(binding)
    }

    private class FullscreenImageItemViewHolder(
        private val viewBinding: ItemFullscreenImageBinding
    ) : BaseViewHolder<String>(viewBinding.root) {
        override fun onBind(item: String) {
            super.onBind(item)
            // The root view itself is the load target, with no wrapper layout.
            Glide.with(viewBinding.root.context).load(item).into(viewBinding.root)
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            // Clearing cancels any pending request and releases the image held by this recycled
            // view.
            Glide.with(viewBinding.root.context).clear(viewBinding.root)
        }
    }
}
