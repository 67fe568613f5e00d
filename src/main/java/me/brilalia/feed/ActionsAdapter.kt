/*
 * Shows a list of BottomSheetAction items as rows built from the action item layout, each row
 * showing the action's title and icon. The click callback given to the adapter is handed, with the
 * row's root view, to every view holder it creates, for BaseViewHolder to use.
 */
package me.brilalia.feed

import android.view.LayoutInflater
import android.view.ViewGroup

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemActionBinding
import me.brilalia.feed.models.BottomSheetAction

internal class ActionsAdapter(
    private val onItemClicked: (BottomSheetAction) -> Unit
) : BaseAdapter<BottomSheetAction>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BottomSheetAction> =
        ActionItemViewHolder(ItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClicked)

    private class ActionItemViewHolder(
        private val viewBinding: ItemActionBinding,
        onItemClicked: (BottomSheetAction) -> Unit
    ) : BaseViewHolder<BottomSheetAction>(viewBinding.root, onItemClicked) {
        override fun onBind(item: BottomSheetAction) {
            // The base binding runs before the title and icon are set.
            super.onBind(item)
            with(viewBinding) {
                text.text = item.title
                icon.setImageResource(item.iconResId)
            }
        }
    }
}
