/*
 * Shows registry organisations as RecyclerView rows. The adapter inflates one item binding per
 * row, and the private view holder fills each row's name, area and activity type from a
 * RegistryListInfo. The click callback is handed to BaseViewHolder together with the row's root
 * view.
 */
package me.brilalia.registry.list

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemRegistryBinding
import me.brilalia.registry.usecases.models.RegistryListInfo

class RegistryAdapter(
    private val onItemClicked: (RegistryListInfo) -> Unit,
) : BaseAdapter<RegistryListInfo>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RegistryListInfo> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row to itself.
        val binding = ItemRegistryBinding.inflate(layoutInflater, parent, false)
        return RegistryItemViewHolder(binding, onItemClicked)
    }

    private class RegistryItemViewHolder(
        private val viewBinding: ItemRegistryBinding,
        onItemClicked: (RegistryListInfo) -> Unit
    ) : BaseViewHolder<RegistryListInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: RegistryListInfo) {
            super.onBind(item)
            viewBinding.apply {
                name.text = item.name
                // cato and oked are shown as raw strings, with no lookup.
                area.text = item.cato
                typeOfActivity.text = item.oked
            }
        }
    }
}
