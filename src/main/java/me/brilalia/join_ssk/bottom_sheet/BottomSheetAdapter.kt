/*
 * Shows plain strings as rows in a list, building each row from ItemFilterBinding and handing the
 * click callback to BaseViewHolder together with the row's root view.
 */
package me.brilalia.join_ssk.bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFilterBinding

class BottomSheetAdapter(
    private val onItemClicked: (String) -> Unit
) : BaseAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false uses parent only for layout params and leaves adding
        // the row to the list.
        return BottomSheetItemViewHolder(
            ItemFilterBinding.inflate(inflater, parent, false),
            onItemClicked
        )
    }

    private class BottomSheetItemViewHolder(
        private val viewBinding: ItemFilterBinding,
        onItemClicked: (String) -> Unit
    ) : BaseViewHolder<String>(viewBinding.root, onItemClicked) {

        /**
         * Runs the base binding first, then puts the string into the row's text view.
         */
        override fun onBind(item: String) {
            super.onBind(item)
            viewBinding.text.text = item
        }
    }
}
