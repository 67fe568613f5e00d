/*
 * Binds feed posts into a RecyclerView list: each row shows the author avatar, text, an optional
 * horizontally paged image carousel, contact buttons and like and comment counts. FeedAdapter only
 * inflates ItemFeedBinding and hands every callback to a private view holder. The holder wires its
 * nested FeedImagesAdapter once at creation, then refreshes all views and click listeners in
 * onBind for each post. Clicks go back to the owner through the constructor lambdas, some with the
 * row's adapter position.
 */
package me.brilalia.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFeedBinding
import me.brilalia.usecases.models.FeedPostInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.views.WebUrlViewer

class FeedAdapter(
    private val onItemClicked: (FeedPostInfo) -> Unit,
    private val onLikeClicked: (FeedPostInfo, Int) -> Unit,
    private val onImageClicked: (String, Int) -> Unit,
    private val onCallClicked: (String) -> Unit,
    private val onWhatsAppChatClicked: (String) -> Unit,
    private val onOptionsClicked: (String) -> Unit,
    private val onShareClicked: (FeedPostInfo) -> Unit,
    private val onCommentsClicked: (String) -> Unit
) : BaseAdapter<FeedPostInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeedPostInfo> {
        val viewBinding = ItemFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedItemViewHolder(
            viewBinding,
            onItemClicked,
            onLikeClicked,
            onImageClicked,
            onCallClicked,
            onWhatsAppChatClicked,
            onOptionsClicked,
            onShareClicked,
            onCommentsClicked
        )
    }

    private class FeedItemViewHolder(
        private val viewBinding: ItemFeedBinding,
        onItemClicked: (FeedPostInfo) -> Unit,
        private val onLikeClicked: (FeedPostInfo, Int) -> Unit,
        private val onImageClicked: (String, Int) -> Unit,
        private val onCallClicked: (String) -> Unit,
        private val onWhatsAppChatClicked: (String) -> Unit,
        private val onOptionsClicked: (String) -> Unit,
        private val onShareClicked: (FeedPostInfo) -> Unit,
        private val onCommentsClicked: (String) -> Unit
    ) : BaseViewHolder<FeedPostInfo>(viewBinding.root, onItemClicked) {

        /**
         * Created once per holder. Image taps forward the tapped string together with this row's
         * position, read at tap time rather than at creation.
         */
        val imagesAdapter = FeedImagesAdapter {
            onImageClicked(it, adapterPosition)
        }

        init {
            viewBinding.feedImagesRecyclerView.layoutManager =
                LinearLayoutManager(viewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.feedImagesRecyclerView.adapter = imagesAdapter
            // Done in init so it happens once per holder, not on every rebind. The snap helper
            // makes each swipe stop on one whole image, and the indicator is attached to the same
            // list.
            PagerSnapHelper().attachToRecyclerView(viewBinding.feedImagesRecyclerView)
            viewBinding.feedImagesIndicator.attachToRecyclerView(viewBinding.feedImagesRecyclerView)
        }

        /**
         * Every view and listener is set on each call, hidden ones included, because recycled
         * holders would otherwise keep state from an earlier post.
         */
        override fun onBind(item: FeedPostInfo) {
            super.onBind(item)
            with(viewBinding) {
                Glide.with(root.context)
                    .load(item.author.imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .circleCrop()
                    .into(avatarImageView)

                titleTextView.text = item.author.name
                typeTextView.text = item.nameOfFeed
                descriptionTextView.text = item.content
                moreTextView.isVisible = item.more
                // The image group is hidden when a post has no files, but setItems still runs with
                // that empty list.
                feedImagesGroup.isVisible = item.filesUrl.isNotEmpty()
                imagesAdapter.setItems(item.filesUrl)

                // Each contact button is hidden when its config value is null or empty, so its
                // listener can only fire when a value is present.
                additionalFilesButton.isVisible = !item.config.link.isNullOrEmpty()
                additionalFilesButton.setOnClickListener {
                    WebUrlViewer.show(root.context, item.config.link.orEmpty())
                }

                callButton.isVisible = !item.config.toCall.isNullOrEmpty()
                callButton.setOnClickListener {
                    onCallClicked(item.config.toCall.orEmpty())
                }

                whatsAppButton.isVisible = !item.config.whatsAppChat.isNullOrEmpty()
                whatsAppButton.setOnClickListener {
                    onWhatsAppChatClicked(item.config.whatsAppChat.orEmpty())
                }

                share.setOnClickListener {
                    onShareClicked(item)
                }

                options.setOnClickListener {
                    // A null id is sent as an empty string here, whereas the comments tap below is
                    // skipped entirely.
                    onOptionsClicked(item.id.orEmpty())
                }

                // A null publication date sets the text to null, which clears a date left over
                // from a recycled row.
                dateTextView.text = item.dateOfPublication?.let { DateTimeUtils.getFormattedDate(it.time) }

                // The icon goes in the left slot: filled when likes.you is true, outline
                // otherwise. The three zeros leave the top, right and bottom slots empty.
                likeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    if (item.likes.you) R.drawable.ic_like_filled else R.drawable.ic_like, 0, 0, 0
                )
                likeTextView.text = item.likes.total.toString()
                // The position is read when tapped, so it reflects the row's place in the list at
                // that moment.
                likeTextView.setOnClickListener {
                    onLikeClicked(item, adapterPosition)
                }

                commentsTextView.text = item.comments.total.toString()
                commentsTextView.setOnClickListener {
                    item.id?.let { onCommentsClicked(it) }
                }
            }
        }
    }
}
