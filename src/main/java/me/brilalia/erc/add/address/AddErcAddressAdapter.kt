/*
 * Shows a list of addresses, one row per AddressFullInfo. Each row gets an icon chosen by its type
 * and either the city name or, for entries with no type, an "add address" label. Clicks reach the
 * caller through the callback handed to the base view holder. A second line with house and
 * apartment address appears only for entries that have an apartment id.
 */
package me.brilalia.erc.add.address

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemErcAddressBinding
import me.brilalia.usecases.models.AddressFullInfo

class AddErcAddressAdapter(
    private val onItemClicked: (AddressFullInfo) -> Unit
) : BaseAdapter<AddressFullInfo>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<AddressFullInfo> {
        val binding = ItemErcAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The click callback goes into the base holder, which binds it to the row.
        return AddressViewHolder(binding, onItemClicked)
    }

    private class AddressViewHolder(
        private val viewBinding: ItemErcAddressBinding,
        onItemClicked: (AddressFullInfo) -> Unit
    ) : BaseViewHolder<AddressFullInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: AddressFullInfo) {
            // Calls the base bind first so the base holder can do its own per-item handling before
            // the row is filled.
            super.onBind(item)
            val type = item.type

            with(viewBinding.addressTextView) {
                // Text is still set when hidden, so the row is fully rebound whenever it is
                // reused.
                isVisible = !item.apartmentId.isNullOrEmpty()
                text = viewBinding.root.context.getString(
                    R.string.create_request_address,
                    item.houseAddress,
                    item.apartmentAddress
                )
            }

            // A null or empty type marks the add-new entry, which shows the add icon and label
            // instead of a city.
            if (type.isNullOrEmpty()) {
                viewBinding.addressImageView.setImageResource(R.drawable.ic_add_object)
                viewBinding.cityNameTextView.text = viewBinding.root.context.getText(R.string.add_address)
            } else {
                // Unknown types fall back to the add icon but still show the city, e.g. "parking"
                // gives ic_parking, while "garage" gives ic_add_object.
                val icon = when (type) {
                    "apartment" -> R.drawable.ic_home
                    "nonResidentialPremises" -> R.drawable.ic_key
                    "parking" -> R.drawable.ic_parking
                    else -> R.drawable.ic_add_object
                }
                viewBinding.addressImageView.setImageResource(icon)
                viewBinding.cityNameTextView.text = item.cityName
            }
        }
    }
}
