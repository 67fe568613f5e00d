/*
 * Shows vote answers as clickable rows, using the root view itself as the label and selection
 * holder. A click flips the bound answer's selected flag and hands the answer to the constructor
 * callback. That callback can call setSelected to clear every other answer, which gives
 * single-choice behaviour.
 */
package me.brilalia.vote.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemVoteAnswerBinding
import me.brilalia.usecases.models.Answer

class VoteAnswerAdapter(private val onAnswerClicked: (Answer) -> Unit) : BaseAdapter<Answer>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Answer> {
        return VoteAnswerViewHolder(
            ItemVoteAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onAnswerClicked
        )
    }

    // Clears the selection of every answer except the given one
    fun setSelected(item: Answer){
        data.filter { it.id != item.id }.forEach { it.selected = false }
    }

    private class VoteAnswerViewHolder(private val viewBinding: ItemVoteAnswerBinding, private val onAnswerClicked: (Answer) -> Unit) : BaseViewHolder<Answer>(viewBinding.root) {
        override fun onBind(item: Answer) {
            viewBinding.root.text = item.name
            viewBinding.root.isSelected = item.selected
            viewBinding.root.setOnClickListener {
                // The flag flips before the callback runs, so the callback sees the new state. The
                // view's isSelected only changes on the next bind.
                item.selected = !item.selected
                onAnswerClicked.invoke(item)
            }
        }
    }
}
