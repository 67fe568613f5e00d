/*
 * Shows one feed post (images, author, type, text, date and likes) above its comments, and lets
 * the user send, reply to, like and delete comments. The fragment is built with create, which
 * stores the id under "EXTRA_ID". The delegate reads it back and hands it to CommentsViewModel
 * through Koin's parametersOf. Taps from the views and the comments adapter go to the view model.
 * Every viewState emission then redraws the post header, the reply banner and the comment list.
 */
package me.brilalia.feed.comments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.bottomsheets.OptionsBottomSheetDialog
import me.brilalia.databinding.FragmentCommentsBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.feed.FeedImagesAdapter
import me.brilalia.feed.api.models.CommentOption
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommentsFragment : Fragment(R.layout.fragment_comments) {

    // Reads the feed id from the fragment arguments; it must be present and a String
    private val feedId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_ID"
        // If arguments are missing or hold no value for the key, value is null and the cast below
        // throws.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as String
    }

    private val binding by viewBinding<FragmentCommentsBinding>()

    /**
     * feedId is resolved only when the view model is first accessed, so the arguments must already
     * be set by then.
     */
    private val viewModel: CommentsViewModel by viewModel { parametersOf(feedId) }

    private val imagesAdapter: FeedImagesAdapter by lazy {
        // The click callback is empty, so tapping an image does nothing.
        FeedImagesAdapter {}
    }

    private val commentsAdapter: CommentsAdapter by lazy {
        // Both callbacks pass the comment id and the replied comment id through unchanged to the
        // view model or to createOptions.
        CommentsAdapter(
            onReplyClicked = { viewModel.onReplyClicked(it) },
            onLikeClicked = { isLiked, commentId, repliedCommentId ->
                viewModel.onCommentLikeClicked(isLiked, commentId, repliedCommentId)
            },
            onMoreClicked = { commentId, repliedCommentId -> createOptions(commentId, repliedCommentId) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            feedImagesRecyclerView.layoutManager = LinearLayoutManager(
                root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            feedImagesRecyclerView.adapter = imagesAdapter
            // The snap helper makes the horizontal list stop on one image at a time, and the
            // indicator follows the same list.
            PagerSnapHelper().attachToRecyclerView(feedImagesRecyclerView)
            feedImagesIndicator.attachToRecyclerView(feedImagesRecyclerView)

            commentRecyclerView.adapter = commentsAdapter
            commentEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Send is enabled only when the text has a non-whitespace character, so "  "
                    // keeps it disabled.
                    send.isEnabled = !s.isNullOrBlank()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            // The watcher fires only on later edits, so the initial state, such as restored text,
            // is applied here.
            send.isEnabled = !commentEditText.text.isBlank()
            send.setOnClickListener {
                viewModel.onSendClicked(commentEditText.text.toString())
                // Clearing the field triggers the watcher, which disables send again.
                commentEditText.setText(null)
            }

            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // even if the fragment itself stays alive.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                state.post?.let { post ->
                    feedImagesGroup.isVisible = post.fileUrls.isNotEmpty()
                    imagesAdapter.setItems(post.fileUrls)
                    Glide.with(root.context)
                        .load(post.authorImageUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .circleCrop()
                        .into(avatarImageView)
                    // Text is assigned only when it differs from what is shown, so repeated
                    // emissions of the same post leave these views untouched.
                    if (authorTextView.text.toString() != post.authorName) {
                        authorTextView.text = post.authorName
                    }
                    if (typeTextView.text.toString() != post.nameOfFeed) {
                        typeTextView.text = post.nameOfFeed
                    }
                    if (descriptionTextView.text.toString() != post.content) {
                        descriptionTextView.text = post.content
                    }
                    if (dateOfPublicationTextView.text.toString() != DateTimeUtils.getFormattedDate(post.dateOfPublication.time)) {
                        dateOfPublicationTextView.text = DateTimeUtils.getFormattedDate(post.dateOfPublication.time)
                    }

                    if (likeTextView.text != post.likesCount.toString()) {
                        likeTextView.text = post.likesCount.toString()
                    }
                    // The filled drawable is shown when isMeLiked is true, and it is reapplied on
                    // every emission.
                    likeTextView.setCompoundDrawablesWithIntrinsicBounds(
                        if (post.isMeLiked) R.drawable.ic_like_filled else R.drawable.ic_like, 0, 0, 0
                    )
                    // The listener is replaced on each emission, so a click reports the like state
                    // and id from the latest post.
                    likeTextView.setOnClickListener {
                        viewModel.onPostLikeClicked(post.isMeLiked, post.id)
                    }
                }
                // A null repliedComment hides the banner and clears its text, and the close
                // listener is reattached on every emission.
                state.repliedComment.let { comment ->
                    replyLayout.isGone = comment == null
                    repliedComment.text = comment?.text
                    close.setOnClickListener {
                        viewModel.onReplyClosed()
                    }
                }
                // The whole comment list is handed to the adapter on every emission.
                commentsAdapter.setItems(state.comments)
            }
        }
    }

    private fun createOptions(commentId: String, repliedCommentId: String?) {
        with(binding.root) {
            // Only the option with id 0 leads to an action; choosing Cancel (-1) does nothing in
            // the callback.
            val items = listOf(
                CommentOption(
                    id = 0, name = getString(R.string.delete),
                    color = ContextCompat.getColor(context, R.color.error)
                ),
                CommentOption(
                    id = -1, name = getString(R.string.cancel),
                    color = ContextCompat.getColor(context, R.color.text_main)
                )
            )
            // Showing the sheet on childFragmentManager ties it to this fragment rather than to
            // the activity.
            OptionsBottomSheetDialog(getString(R.string.select_action), items) { itemId ->
                if (itemId == 0) {
                    viewModel.onDeleteComment(commentId, repliedCommentId)
                }
            }.show(childFragmentManager, null)
        }
    }

    companion object {

        /**
         * The key here must match the one the feedId delegate reads.
         */
        fun create(id: String) = CommentsFragment().withArgs("EXTRA_ID" to id)

    }

}
