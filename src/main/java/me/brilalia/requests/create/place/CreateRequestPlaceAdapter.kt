/*
 * Binds place dictionary entries into grid cells that show each entry's short name and image. The
 * fragment supplies the click callback, and the adapter hands it to every view holder it creates,
 * so a tapped cell reports its entry back to the fragment.
 */
package me.brilalia.requests.create.place

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemProblemPlaceBinding
import me.brilalia.usecases.models.DictionaryInfo

class CreateRequestPlaceAdapter(
    private val onItemClicked: (model: DictionaryInfo) -> Unit
) :
    BaseAdapter<DictionaryInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DictionaryInfo> =
        PlaceViewHolder(
            ItemProblemPlaceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked
        )

    /**
     * Keeps no reference to the click lambda itself; it is passed straight to the base holder.
     */
    private class PlaceViewHolder(
        private val viewBinding: ItemProblemPlaceBinding,
        onItemClicked: (model: DictionaryInfo) -> Unit,
    ) : BaseViewHolder<DictionaryInfo>(
        viewBinding.root,
        onItemClicked
    ) {
        override fun onBind(item: DictionaryInfo) {
            // Runs the base onBind first so the base holder's per-item handling still happens.
            super.onBind(item)
            with(viewBinding) {
                requestAddressTextView.text = item.shortName
                // Glide ties the load to the root view's lifecycle and shows the placeholder until
                // the image arrives.
                Glide.with(root).load(item.imageUrl).placeholder(R.drawable.ic_placeholder)
                    .into(addressImageView)
            }
        }
    }
}
