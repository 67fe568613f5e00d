/*
 * Shows each image URL in a feed item by loading it with Glide into the row's image view. Tap
 * handling is not set up here: the click callback is handed to BaseViewHolder's constructor.
 */
package me.brilalia.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFeedImageBinding

internal class FeedImagesAdapter(private val onItemClicked: (String) -> Unit) :
    BaseAdapter<String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        ImagesItemViewHolder(
            ItemFeedImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked
        )

    /**
     * Receives onItemClicked only to forward it to BaseViewHolder. Unlike ImagesAdapter's holder,
     * it sets no click listeners of its own.
     */
    private class ImagesItemViewHolder(
        private val viewBinding: ItemFeedImageBinding,
        onItemClicked: (String) -> Unit
    ) : BaseViewHolder<String>(viewBinding.root, onItemClicked) {

        override fun onBind(item: String) {
            // The base bind runs before the image load so that whatever BaseViewHolder does with
            // the item happens first.
            super.onBind(item)
            viewBinding.run {
                Glide
                    .with(root.context)
                    .load(item)
                    .into(imageView)
            }
        }
    }
}
