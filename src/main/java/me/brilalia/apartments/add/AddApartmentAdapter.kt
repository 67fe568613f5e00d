/*
 * Shows search results as checkable rows with at most one selected. Each row takes its checked
 * state from the item's Selectable flag and its text from a city, street, house or placement name,
 * and reports clicks with its position; the owner then calls selectItem, which rebinds every row.
 */
package me.brilalia.apartments.add

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemSearchBinding
import me.brilalia.usecases.models.City
import me.brilalia.usecases.models.HouseInfo
import me.brilalia.usecases.models.PlacementInfo
import me.brilalia.usecases.models.Selectable
import me.brilalia.usecases.models.StreetInfo

/**
 * Адаптер для поиска новой квартиры
 */
class AddApartmentAdapter<T>(private val onItemClicked: (Int, T) -> Unit) : BaseAdapter<T>() {
    companion object {
        /**
         * Passed to selectItem to clear the selection without selecting anything.
         */
        const val NO_POSITION = -1
    }

    private class AddApartmentViewHolder<T>(
        private val viewBinding: ItemSearchBinding,
        private val onItemClicked: (Int, T) -> Unit
    ) : BaseViewHolder<T>(viewBinding.root) {

        override fun onBind(item: T) {
            super.onBind(item)
            viewBinding.root.setOnClickListener {
                // The position is read when the row is clicked, not when it was bound.
                onItemClicked(adapterPosition, item)
            }
            // Every item must implement Selectable, or this cast throws.
            viewBinding.root.isChecked = (item as Selectable).selected
            // Items of any other type leave the row text as it was.
            when (item) {
                is City -> viewBinding.root.text = item.name
                is StreetInfo -> viewBinding.root.text = item.name
                is HouseInfo -> viewBinding.root.text = item.name
                is PlacementInfo -> viewBinding.root.text = item.shortName
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return AddApartmentViewHolder(
            ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    /**
     * Выбрать элемент или очистить выбор (при [position] == [NO_POSITION])
     */
    fun selectItem(position: Int) {
        // Clearing all first keeps a single selection: with four items, selectItem(2) leaves only
        // index 2 selected; position must be in range or NO_POSITION.
        data.forEach { (it as Selectable).selected = false }
        if (position != NO_POSITION) {
            (data[position] as Selectable).selected = true
        }
        notifyDataSetChanged()
    }

    /**
     * First selected item, or null when none is selected.
     */
    val selectedItem get() = data.find { (it as Selectable).selected }
}
