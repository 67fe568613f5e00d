/*
 * Binds complaint categories to item rows for a list, showing each one's name. The click callback
 * is given to every holder, which passes it with the row's root view to BaseViewHolder.
 */
package me.brilalia.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemComplainBinding
import me.brilalia.feed.models.BottomSheetComplain

class ComplainsAdapter(
    private val onItemClicked: (BottomSheetComplain) -> Unit
) : BaseAdapter<BottomSheetComplain>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BottomSheetComplain> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemComplainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ComplainItemViewHolder(
            viewBinding = binding,
            onItemClicked = onItemClicked
        )
    }


    private class ComplainItemViewHolder(
        private val viewBinding: ItemComplainBinding,
        onItemClicked: (BottomSheetComplain) -> Unit
    ) : BaseViewHolder<BottomSheetComplain>(
        viewBinding.root, onItemClicked
    ) {

        override fun onBind(item: BottomSheetComplain) {
            // The base onBind runs first, then only the name text is set.
            super.onBind(item)
            viewBinding.run {
                text.text = item.name
            }
        }
    }
}
