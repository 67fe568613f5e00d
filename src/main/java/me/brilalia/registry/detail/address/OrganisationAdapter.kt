/*
 * Renders each organisation that shares an address as one list row. onCreateViewHolder inflates
 * the row layout and wraps it in the private holder, and onBind fills it from the item. Each
 * optional field hides its label and value together when the value is missing.
 */
package me.brilalia.registry.detail.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemOrganisationSameAddressBinding
import me.brilalia.registry.usecases.models.OrganisationSameAddressInfo
import me.brilalia.utils.DateTimeUtils

class OrganisationAdapter : BaseAdapter<OrganisationSameAddressInfo>() {
    /**
     * There is one row type, so viewType is ignored; attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OrganisationSameAddressInfo> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOrganisationSameAddressBinding.inflate(inflater, parent, false)
        return OrganisationItemViewHolder(binding)
    }

    private class OrganisationItemViewHolder(private val viewBinding: ItemOrganisationSameAddressBinding) :
        BaseViewHolder<OrganisationSameAddressInfo>(viewBinding.root) {

        override fun onBind(item: OrganisationSameAddressInfo) {
            super.onBind(item)
            // The name and the identity number below are always shown and have no visibility
            // toggle.
            viewBinding.designation.text = item.organisationName
            // The label and the value use the same test so a label never appears without its
            // value; a director of "" hides both, and the empty text is still set.
            viewBinding.directorLabel.isVisible = !item.director.isNullOrEmpty()
            viewBinding.director.isVisible = !item.director.isNullOrEmpty()
            viewBinding.director.text = item.director
            viewBinding.bin.text = item.identityNumber
            viewBinding.dateOfRegistrationLabel.isVisible = item.registrationDate != null
            viewBinding.dateOfRegistration.isVisible = item.registrationDate != null
            // The text is set only for a non-null date, so a recycled row may keep an old date,
            // but it stays hidden because of the visibility lines above.
            item.registrationDate?.let { viewBinding.dateOfRegistration.text = DateTimeUtils.getFormattedDate(it.time) }
            viewBinding.phoneLabel.isVisible = !item.phoneNumber.isNullOrEmpty()
            viewBinding.phone.isVisible = !item.phoneNumber.isNullOrEmpty()
            viewBinding.phone.text = item.phoneNumber
            viewBinding.emailLabel.isVisible = !item.email.isNullOrEmpty()
            viewBinding.email.isVisible = !item.email.isNullOrEmpty()
            viewBinding.email.text = item.email
        }

    }
}
