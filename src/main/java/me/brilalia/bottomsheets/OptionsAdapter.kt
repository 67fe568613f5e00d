/*
 * Shows each comment option as a row of the filter item layout, with the option's name in the
 * option's own color. A tap on a row hands that option's id to the callback given to the adapter.
 * Every view holder shares that one callback.
 */
package me.brilalia.bottomsheets

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFilterBinding
import me.brilalia.feed.api.models.CommentOption

class OptionsAdapter(private val onItemClicked: (Int)->Unit): BaseAdapter<CommentOption>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CommentOption> {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsItemViewHolder(binding, onItemClicked)
    }

    private class OptionsItemViewHolder(
        private val viewBinding: ItemFilterBinding,
        private val onItemClicked: (Int) -> Unit
    ): BaseViewHolder<CommentOption>(viewBinding.root) {
        override fun onBind(item: CommentOption) {
            super.onBind(item)
            // The listener is set again on each bind. This way a recycled row reports the id of
            // the option it shows now, not the one it showed before.
            viewBinding.root.setOnClickListener {
                onItemClicked(item.id)
            }
            viewBinding.text.text = item.name
            viewBinding.text.setTextColor(item.color)
        }
    }
}
