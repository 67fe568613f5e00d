/*
 * Binds address entries into cards for a list and passes taps on a card to a callback supplied by
 * the owner. Each card shows an icon chosen from the entry's type. It also shows either a city
 * name or an add-address label. Below that is an address line, which appears only for entries that
 * have an apartment id.
 */
package me.brilalia.requests.create.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemAddressBinding
import me.brilalia.usecases.models.AddressLocationInfo

class CreateRequestAddressAdapter(
    private val onItemClicked: (AddressLocationInfo) -> Unit
) : BaseAdapter<AddressLocationInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AddressLocationInfo> {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(
            binding,
            onItemClicked
        )
    }

    private class AddressViewHolder(
        private val viewBinding: ItemAddressBinding,
        onItemClicked: (AddressLocationInfo) -> Unit
    ) : BaseViewHolder<AddressLocationInfo>(viewBinding.root, onItemClicked) {

        override fun onBind(item: AddressLocationInfo) {
            super.onBind(item)
            // Only entries with a non-null, non-empty apartmentId show the address line, yet its
            // text is still filled in on the next line either way.
            viewBinding.addressTextView.isVisible = item.apartmentId.isNullOrEmpty().not()
            viewBinding.addressTextView.text =  viewBinding.root.context.getString(R.string.create_request_address, item.houseAddress, item.apartmentAddress)
            // A null or empty type marks the add-address card, which shows the add icon and the
            // add-address label instead of a city name.
            if (item.type.isNullOrEmpty()) {
                viewBinding.addressImageView.setImageResource(R.drawable.ic_add_object)
                viewBinding.cityNameTextView.text =  viewBinding.root.context.getText(R.string.add_address)
            } else {
                val image = when (item.type) {
                    "apartment" -> R.drawable.ic_home
                    "nonResidentialPremises" -> R.drawable.ic_key
                    "parking" -> R.drawable.ic_parking
                    else -> {
                        // Unrecognised types reuse the add icon but still take the city-name
                        // branch below, so they look unlike the add-address card.
                        R.drawable.ic_add_object
                    }
                }
                viewBinding.addressImageView.setImageResource(image)
                viewBinding.cityNameTextView.text = item.cityName
            }
        }


    }

}
