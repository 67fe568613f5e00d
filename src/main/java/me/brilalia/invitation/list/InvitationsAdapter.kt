/*
 * Renders InvitationInfo items as rows of a list. onCreateViewHolder inflates a fresh item binding
 * for each holder. The holder's onBind then fills that binding's phone, address, date and role
 * texts from the bound item.
 */
package me.brilalia.invitation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemInvitationBinding
import me.brilalia.invitation.usecases.models.InvitationInfo
import me.brilalia.utils.DateTimeUtils

class InvitationsAdapter : BaseAdapter<InvitationInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<InvitationInfo> {
        // attachToRoot is false because the list attaches the row view itself.
        val binding = ItemInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvitationItemViewHolder(binding)
    }

    private class InvitationItemViewHolder(
        private val viewBinding: ItemInvitationBinding
    ) : BaseViewHolder<InvitationInfo>(viewBinding.root) {

        override fun onBind(item: InvitationInfo) {
            // Base binding runs first, then the row's texts are overwritten from the item.
            super.onBind(item)
            with(viewBinding) {
                phoneNumberTextView.text = item.phone
                addressTextView.text = item.house
                houseTextView.text = item.apartment
                // The date's time value is formatted through DateTimeUtils before display.
                dateTextView.text = DateTimeUtils.getFormattedDate(item.date.time)
                roleTextView.text = item.role
            }
        }
    }
}
