/*
 * Shows houses as collapsible sections, each with its address, a delete icon, a toggle and a
 * nested two-column grid of role tiles drawn by ItemAdapter. Every bind builds a fresh nested
 * adapter whose callbacks capture the bound house. Tile clicks and tile deletes therefore reach
 * the outer callbacks with that house's ids added. The expanded state is stored in the House
 * object itself and is read back on each bind.
 */
package me.brilalia.apartments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.LayoutSectionBinding

class SectionAdapter(
    private val onToggleButtonClicked: (Int) -> Unit,
    private val onDeleteClicked: (String, String) -> Unit, // Адрес дома, home id
    private val onItemClicked: (String, Int, Role) -> Unit, // home id, home extra id, Role
    private val onItemDeleteClicked: (String, String, String) -> Unit // apartment name, home id, apartment id
) : BaseAdapter<House>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<House> {
        val binding = LayoutSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(
            binding,
            onToggleButtonClicked = onToggleButtonClicked,
            onDeleteClicked = onDeleteClicked,
            onItemClicked = onItemClicked,
            onItemDeleteClicked = onItemDeleteClicked
        )
    }

    class SectionViewHolder(
        private val viewBinding: LayoutSectionBinding,
        private val onToggleButtonClicked: (Int) -> Unit,
        private val onDeleteClicked: (String, String) -> Unit, // Адрес дома, home id
        val onItemClicked: (String, Int, Role) -> Unit, // home id, home extra id, Role
        val onItemDeleteClicked: (String, String, String) -> Unit // apartment name, home id, apartment id
    ) : BaseViewHolder<House>(viewBinding.root) {
        override fun onBind(item: House) {
            viewBinding.deleteImageView.setOnClickListener {
                item.houseId?.let { id ->
                    onDeleteClicked(item.address ?: "", id)
                }
            }

            viewBinding.sectionTextView.text = item.address
            viewBinding.itemsRecyclerView.isVisible = item.isExpanded
            // A new GridLayoutManager and ItemAdapter are created on each bind. Reusing the old
            // adapter would leave its lambdas pointing at the house that was bound before.
            viewBinding.itemsRecyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            val itemAdapter = ItemAdapter(
                onItemClicked = { roles ->
                    item.houseId?.let { houseId ->
                        item.houseExtraId?.let { houseExtraId ->
                            onItemClicked(houseId, houseExtraId, roles)
                        }
                    }
                },
                onDeleteClicked = { apartmentName, apartmentId ->
                    item.houseId?.let { itemId ->
                        onItemDeleteClicked(apartmentName, itemId, apartmentId)
                    }
                }
            )
            viewBinding.itemsRecyclerView.adapter = itemAdapter

            viewBinding.toggleButton.isChecked = item.isExpanded

            // The click only flips isExpanded. The list's visibility is set from that flag in
            // onBind, so it changes on screen only after this row is bound again. The reported
            // position can be RecyclerView.NO_POSITION if the holder is no longer bound.
            viewBinding.toggleButton.setOnClickListener {
                item.isExpanded = !item.isExpanded
                onToggleButtonClicked(bindingAdapterPosition)
            }
            // A null roles list gives an empty grid.
            itemAdapter.setItems(item.roles ?: listOf())
        }
    }
}
