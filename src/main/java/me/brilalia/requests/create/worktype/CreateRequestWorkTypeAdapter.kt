/*
 * Shows dictionary entries as tiles, each with its name and an image loaded by Glide, and hands a
 * tapped entry to the callback given at construction. The adapter only inflates the row layout and
 * passes the callback on to BaseViewHolder; the private view holder fills the views on each bind.
 */
package me.brilalia.requests.create.worktype

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide

import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemProblemPlaceBinding
import me.brilalia.usecases.models.DictionaryInfo

class CreateRequestWorkTypeAdapter(
    private val onItemClicked: (DictionaryInfo) -> Unit
) : BaseAdapter<DictionaryInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DictionaryInfo> =
        CategoriesViewHolder(
            viewBinding = ItemProblemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked =  onItemClicked
        )

    private class CategoriesViewHolder(
        private val viewBinding: ItemProblemPlaceBinding,
        onItemClicked: (DictionaryInfo) -> Unit
    ) : BaseViewHolder<DictionaryInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: DictionaryInfo) {
            super.onBind(item)
            viewBinding.requestAddressTextView.text = item.name
            // Loading into the image view replaces any earlier request on that recycled view, so a
            // reused row gets the new image, with the placeholder shown while it loads.
            Glide.with(viewBinding.root)
                .load(item.imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(viewBinding.addressImageView)
        }
    }

}
