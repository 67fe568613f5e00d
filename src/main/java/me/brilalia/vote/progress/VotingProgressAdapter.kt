/*
 * Binds active questionnaire summaries into rows for the voting progress list. The adapter
 * inflates one row binding per view holder and hands the click callback on to BaseViewHolder
 * together with the row root. onBind calls the base class first, then fills the date, question
 * count, title, progress text and progress bar from the item.
 */
package me.brilalia.vote.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemVotingProgressBinding
import me.brilalia.usecases.models.ActiveQuestionnairesInfo
import me.brilalia.utils.DateTimeUtils

class VotingProgressAdapter(
    private val onItemClicked: (ActiveQuestionnairesInfo) -> Unit
) : BaseAdapter<ActiveQuestionnairesInfo>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ActiveQuestionnairesInfo> {

        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binding = ItemVotingProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClicked)
    }

    inner class ViewHolder(
        private val binding: ItemVotingProgressBinding,
        onItemClicked: (ActiveQuestionnairesInfo) -> Unit
    ) : BaseViewHolder<ActiveQuestionnairesInfo>(
        binding.root,
        onItemClicked
    ) {

        override fun onBind(item: ActiveQuestionnairesInfo) {
            super.onBind(item)
            // dateOfCreation.time is passed to the formatter, not the date object itself.
            binding.dateTextView.text = DateTimeUtils.getFormattedDate(item.dateOfCreation.time)
            binding.questionsAmountTextView.text =
                binding.root.context.getString(R.string.questions, item.numberOfQuestions)
            binding.titleTextView.text = item.title
            binding.votingProgress.text =
                binding.root.context.getString(R.string.dashboard_progress, item.progress)
            // The bar takes an Int, so a fractional progress such as 42.7 is truncated to 42 on
            // the bar while the text above formats the original value.
            binding.votingProgressBar.progress = item.progress.toInt()
        }

    }
}
