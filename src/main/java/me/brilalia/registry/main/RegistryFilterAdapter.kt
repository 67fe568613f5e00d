/*
 * Lists filter choices as RecyclerView rows. Each row marks a selected choice through its selected
 * state, and taps go to the given callback through BaseViewHolder.
 */
package me.brilalia.registry.main

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemFilterBinding
import me.brilalia.registry.main.model.FilterItem

class RegistryFilterAdapter(
    private val onItemClicked: (FilterItem) -> Unit,
) : BaseAdapter<FilterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FilterItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemFilterBinding.inflate(layoutInflater, parent, false)
        return RegistryFilterItemViewHolder(binding, onItemClicked)
    }

    private class RegistryFilterItemViewHolder(
        private val viewBinding: ItemFilterBinding,
        onItemClicked: (FilterItem) -> Unit
    ) : BaseViewHolder<FilterItem>(viewBinding.root, onItemClicked) {

        override fun onBind(item: FilterItem) {
            super.onBind(item)
            viewBinding.apply {
                // Set on every bind so that recycled rows don't keep a stale selection from an
                // earlier item.
                root.isSelected = item.isSelected
                // Falls back to the full name when shortName is empty; for example, shortName ""
                // with name "North region" shows "North region".
                text.text = item.shortName.ifEmpty { item.name }
            }
        }
    }
}
