/*
 * Turns TastamatInfo items into list rows. onCreateViewHolder inflates one ItemTastamatBinding per
 * row and wraps it in a private holder, and onBind copies the item's fields into that row's text
 * views. The click callback given to the adapter is passed through to each holder's
 * BaseViewHolder.
 */
package me.brilalia.tastamates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemTastamatBinding
import me.brilalia.usecases.models.TastamatInfo

class TastamatesAdapter(
    private val onItemClicked: (item: TastamatInfo) -> Unit,
) : BaseAdapter<TastamatInfo>() {

    /**
     * Every view type gets the same holder, since viewType is not read.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TastamatInfo> {
        ItemTastamatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
            .let { return TastamatesItemViewHolder(it, onItemClicked) }
    }

    private class TastamatesItemViewHolder(
        private val viewBinding: ItemTastamatBinding,
        onItemClicked: (TastamatInfo) -> Unit,
    ) : BaseViewHolder<TastamatInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: TastamatInfo) {
            super.onBind(item)
            // The building, address and description fields each show their ru text.
            viewBinding.titleTextView.text = item.index
            viewBinding.placementTextView.text = item.building.ru
            viewBinding.addressTextView.text = item.address.ru
            viewBinding.descriptionTextView.text = item.description.ru
            // The distance row is shown only when distance is neither null nor empty, so both null
            // and "" give GONE.
            viewBinding.distanceTextView.visibility = if (item.distance.isNullOrEmpty().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The text is formatted whether or not the row is visible.
            viewBinding.distanceTextView.text = viewBinding.root.context.getString(
                R.string.distance,
                item.distance
            )
        }
    }
}
