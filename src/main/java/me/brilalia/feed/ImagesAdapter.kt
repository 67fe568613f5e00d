/*
 * Grid of picked images that lets each one be opened or removed. Each holder loads its URL with
 * Glide. On every bind it sets two listeners that report that holder's URL: the image opens it and
 * the remove icon removes it. The adapter only passes both callbacks through to each holder it
 * creates.
 */
package me.brilalia.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemImageBinding

internal class ImagesAdapter(
    private val onItemClicked: (String) -> Unit,
    private val onRemoveClicked: (String) -> Unit
) : BaseAdapter<String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
        ImagesItemViewHolder(
            ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked,
            onRemoveClicked
        )

    private class ImagesItemViewHolder(
        private val viewBinding: ItemImageBinding,
        private val onItemClicked: (String) -> Unit,
        private val onRemoveClicked: (String) -> Unit
    ) : BaseViewHolder<String>(viewBinding.root) {

        override fun onBind(item: String) {
            super.onBind(item)
            viewBinding.run {
                Glide
                    .with(root.context)
                    .load(item)
                    .into(imageView)
                // Listeners are set again on every bind. Because setOnClickListener replaces the
                // earlier listener, a recycled view always reports the item it now shows.
                imageView.setOnClickListener {
                    onItemClicked.invoke(item)
                }
                removeImageView.setOnClickListener {
                    onRemoveClicked.invoke(item)
                }
            }
        }
    }
}
