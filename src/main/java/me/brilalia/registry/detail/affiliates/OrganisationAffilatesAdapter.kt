/*
 * Turns a list of affiliate records into RecyclerView rows: the adapter inflates one row binding
 * per view holder, and each holder copies an item's fields into that row's views when it is bound.
 */
package me.brilalia.registry.detail.affiliates

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemOrganisationAffilateBinding
import me.brilalia.registry.usecases.models.OrganisationAffilatesInfo
import me.brilalia.utils.DateTimeUtils

class OrganisationAffilatesAdapter : BaseAdapter<OrganisationAffilatesInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OrganisationAffilatesInfo> {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = ItemOrganisationAffilateBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return OrganisationAffilatesItemViewHolder(binding)
    }

    private class OrganisationAffilatesItemViewHolder(
        private val viewBinding: ItemOrganisationAffilateBinding
    ) : BaseViewHolder<OrganisationAffilatesInfo>(viewBinding.root) {

        override fun onBind(item: OrganisationAffilatesInfo) {
            // The base onBind runs first, before this row's fields are filled.
            super.onBind(item)
            viewBinding.run {
                type.setText(item.type)
                director.setText(item.director)
                bin.setText(item.identityNumber)
                // The registration date is passed as its time value and formatted by
                // DateTimeUtils.
                dateOfRegistration.setText(DateTimeUtils.getFormattedDate(item.registrationDate.time))
                phone.setText(item.phoneNumber)
                email.setText(item.email)
            }
        }
    }
}
