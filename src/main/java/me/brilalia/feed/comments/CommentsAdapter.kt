/*
 * Binds Comment items into rows of a list built on BaseAdapter. onCreateViewHolder inflates one
 * ItemCommentBinding per holder, without attaching it to the parent, and hands the three click
 * callbacks to that holder. Each bind styles the row by whether repliedCommentId is null.
 * Top-level comments get the main start padding, avatar size and a 16sp author name. Replies get
 * the reply sizes, a 14sp name and an "@author" prefix in the accent color. Click listeners pass
 * the row's ids back to the caller, and the like callback also gets the current liked state. Every
 * bind resets each view property, because recycled holders switch between top-level and reply
 * rows.
 */
package me.brilalia.feed.comments

import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemCommentBinding
import me.brilalia.feed.models.Comment
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.TextUtils

/**
 * Адаптер комментариев
 *
 * @property onReplyClicked - нажатие на элемент "Ответить"
 * @property onLikeClicked - нажатие на параметр "Понравилось" или "Отозвать свое согласие"
 * @property onMoreClicked - нажатие на элемент "Пожаловаться" или "Удалить"
 */
class CommentsAdapter(
    private val onReplyClicked: (feedCommentId: String) -> Unit,
    private val onLikeClicked: (
        isAlreadyLiked: Boolean,
        commentId: String,
        replyId: String?
    ) -> Unit,
    private val onMoreClicked: (commentId: String, replyId: String?) -> Unit
) : BaseAdapter<Comment>()
{

    /** Создание специальной вью для списка элементов [Comment] */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Comment> =
        CommentItemViewHolder(
            ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onReplyClicked,
            onLikeClicked,
            onMoreClicked
        )

    /**
     * ViewHolder для элементов [Comment]
     *
     * @param viewBinding - вью-биндинг вью
     */
    private class CommentItemViewHolder(
        private val viewBinding: ItemCommentBinding,
        private val onReplyClicked: (feedCommentId: String) -> Unit,
        private val onLikeClicked: (
            isAlreadyLiked: Boolean,
            commentId: String,
            replyId: String?
        ) -> Unit,
        private val onMoreClicked: (commentId: String, replyId: String?) -> Unit
    ) : BaseViewHolder<Comment>(viewBinding.root)
    {

        // The accent color is resolved once when the holder is built, then reused on every bind to
        // highlight the reply prefix.
        private val color = ContextCompat.getColor(viewBinding.root.context, R.color.accent)

        /** Отрисовка данных */
        @SuppressLint("SetTextI18n")
        override fun onBind(item: Comment)
        {
            super.onBind(item)

            /* Установка отступов */
            val paddingStart = if (item.repliedCommentId == null)
                // getDimension returns a float in pixels already scaled for the screen, and toInt
                // truncates it; for example, 24.75px becomes 24.
                viewBinding.root.context.resources.getDimension(R.dimen.comment_padding_start_main)
                    .toInt()
            else viewBinding.root.context.resources.getDimension(R.dimen.comment_padding_start_reply)
                .toInt()
            // End, top and bottom padding are the same for both row kinds; only the start padding
            // differs between top-level comments and replies.
            val paddingEnd = viewBinding.root.context.resources.getDimension(R.dimen.comment_padding_end)
                .toInt()
            val paddingTop = viewBinding.root.context.resources.getDimension(R.dimen.comment_padding_top)
                .toInt()
            val paddingBottom = viewBinding.root.context.resources.getDimension(R.dimen.comment_padding_bottom)
                .toInt()

            // Padding is set on every bind so a recycled reply row does not keep its indent when
            // it shows a top-level comment, or the other way round.
            viewBinding.root.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

            /* Установка данных в элементы иконки */
            val avatarSizeDp = if (item.repliedCommentId == null)
                // The value is in pixels, as returned by getDimension, and is applied directly as
                // the avatar's width and height.
                viewBinding.root.context.resources.getDimension(R.dimen.comment_avatar_size_main)
                    .toInt()
            else viewBinding.root.context.resources.getDimension(R.dimen.comment_avatar_size_reply)
                .toInt()

            // Only the width and height of the inflated params are changed on each bind, so the
            // parent's own params type and its other fields stay.
            viewBinding.avatarImageView.layoutParams = viewBinding.avatarImageView.layoutParams.apply {
                width = avatarSizeDp
                height = avatarSizeDp
            }

            // Loads the author's image into a circle crop and shows ic_placeholder until it
            // arrives; into() on a recycled ImageView replaces any request still running for an
            // earlier item.
            Glide.with(viewBinding.root.context)
                .load(item.authorImageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .circleCrop()
                .into(viewBinding.avatarImageView)

            /* Автор */
            val authorTextSize = if (item.repliedCommentId == null) 16f else 14f

            // The one-argument setTextSize takes scaled pixels (sp), so the author name is 16sp
            // for top-level comments and 14sp for replies.
            viewBinding.authorTextView.setTextSize(authorTextSize)
            viewBinding.authorTextView.text = item.authorName

            /* Дата публикации */
            viewBinding.dateOfPublicationTextView.text =
                DateTimeUtils.getFormattedDateTime(item.dateOfPublication.time)

            /* Текст */
            if (item.repliedCommentId == null)
            {
                viewBinding.commentTextView.text = item.text
            } else
            {
                val authorHint = "@${item.repliedCommentAuthor}"
                // For example, if repliedCommentAuthor is "user1" and the text is "ok", fullString
                // becomes "@user1 ok".
                val fullString = "$authorHint ${item.text}"

                val spannableString = SpannableString(fullString)

                // The whole string and the "@author" part are passed to TextUtils.highlightText
                // with the accent color before the spannable is shown.
                TextUtils.highlightText(spannableString, fullString, authorHint, color)

                viewBinding.commentTextView.text = spannableString
            }

            /* Нравится */
            val drawableRes = if (item.isMeLiked) R.drawable.ic_like_filled else R.drawable.ic_like

            // The like icon goes on the start side only; the zeros clear the other sides. It is
            // the filled icon when isMeLiked is true.
            viewBinding.likeTextView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            viewBinding.likeTextView.text = item.likesCount.toString()

            // Each bind replaces the listener with one that captures the current item, so a
            // recycled row reports its new ids. isMeLiked lets the caller choose between liking
            // and unliking, and replyId is null for top-level comments.
            viewBinding.likeTextView.setOnClickListener {
                onLikeClicked.invoke(item.isMeLiked, item.commentId, item.repliedCommentId)
            }

            // The more button shows only on the user's own comments; GONE also frees its layout
            // space.
            viewBinding.moreButton.visibility = if (item.isMyComment) View.VISIBLE else View.GONE
            viewBinding.moreButton.setOnClickListener {
                onMoreClicked.invoke(item.commentId, item.repliedCommentId)
            }

            // Only the comment id is sent to the reply callback, with no reply id, unlike the like
            // and more callbacks.
            viewBinding.replyTextView.setOnClickListener {
                onReplyClicked.invoke(item.commentId)
            }
        }
    }
}
