/*
 * Binds vote summaries into list rows. The adapter inflates one item binding per row and passes
 * it, with the caller's click callback, to a private view holder. That holder fills in the author,
 * dates, countdown, question count, address and voted status. The list itself comes in through the
 * base adapter's setItems.
 */
package me.brilalia.vote.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemVoteBinding
import me.brilalia.usecases.models.VoteInfo
import me.brilalia.utils.DateTimeUtils

/**
 * Adapter that will provide views for vote list
 */
class VoteListAdapter(
    private val onVoteClicked: (VoteInfo) -> Unit
) : BaseAdapter<VoteInfo>() {

    /**
     * Every row uses the same item layout, so viewType is ignored. attachToParent is false because
     * the RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VoteInfo> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: ItemVoteBinding = ItemVoteBinding.inflate(layoutInflater, parent, false)
        return VoteListViewHolder(itemBinding, onVoteClicked)
    }

    /**
     * Holds one row's binding and passes the click callback straight to the base holder.
     */
    private class VoteListViewHolder(
        private val viewBinding: ItemVoteBinding,
        onVoteClicked: (VoteInfo) -> Unit
    ) : BaseViewHolder<VoteInfo>(viewBinding.root, onVoteClicked) {

        /**
         * Every view is set on each bind because holders are reused for different items. Both
         * values of accomplished have their own branch, so no icon or colour from a previous item
         * is left behind.
         */
        override fun onBind(item: VoteInfo) {
            // Glide.with(view) ties the load to that view's lifecycle, and into() cancels any
            // earlier load aimed at the same ImageView.
            Glide.with(viewBinding.imageAuthor).load(item.author.imageUrl)
                .into(viewBinding.imageAuthor)

            // A null publication date clears the text instead of leaving the previous row's date.
            viewBinding.textDate.text = item.dateOfPublication?.let {
                DateTimeUtils.getFormattedDateTime(it.time)
            }

            // The countdown label shows only when the countdown value is above zero. A null
            // expiration falls back to 0, which hides it; for example, 3 gives VISIBLE and 0 gives
            // GONE.
            viewBinding.textCountdown.visibility =
                if ((item.dateOfExpiration?.time?.let { DateTimeUtils.getFormattedCountdown(it) }
                        ?: 0) > 0
                ) View.VISIBLE else View.GONE
            // This uses the same test as the label above. As a side effect, the let block also
            // sets the card background, the value text and the measure text before it returns
            // value > 0. With a null expiration only the visibility changes, and the background
            // and texts keep what they held before.
            viewBinding.textCountdownValue.visibility =
                if (item.dateOfExpiration?.let {
                        val value: Int = DateTimeUtils.getFormattedCountdown(it.time)
                        viewBinding.cardCountdownView.background =
                            DateTimeUtils.getFormattedCountdownBackground(itemView.context, it.time)
                        viewBinding.textCountdownValue.text = "$value"
                        viewBinding.textCountdownMeasure.text =
                            DateTimeUtils.getFormattedCountdownMeasure(itemView.context, it.time)
                        value > 0
                    } ?: false
                ) View.VISIBLE else View.GONE

            viewBinding.textAuthorName.text = item.author.name

            viewBinding.textDescription.text = item.shortContent

            // The count is formatted through a string resource that takes the number, and a null
            // count clears the text.
            viewBinding.textQuestionsCount.text = item.numOfQuestions?.let {
                itemView.context.getString(R.string.amount_of_questions, it)
            }

            viewBinding.textAddress.text = item.address

            // The card colour is check when accomplished and warning otherwise. The when below
            // picks the matching icon, text and text colour.
            viewBinding.cardStatus.setCardBackgroundColor(if (item.accomplished) ContextCompat.getColor(
                itemView.context,
                R.color.check
            ) else ContextCompat.getColor(
                itemView.context,
                R.color.warning
            )
            )

            when {
                item.accomplished -> {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_check)
                    viewBinding.textStatus.text = itemView.context.getString(R.string.you_voted)
                    viewBinding.textStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.text_check
                        )
                    )
                }
                else -> {
                    viewBinding.imageStatus.setImageResource(R.drawable.ic_attention)
                    viewBinding.textStatus.text =
                        itemView.context.getString(R.string.vote_required)
                    viewBinding.textStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.text_warning
                        )
                    )
                }
            }
        }
    }
}
