/*
 * Shows a list of OrganisationAccountantInfo records as RecyclerView rows, with one inflated item
 * layout per record. onCreateViewHolder builds a holder around the binding, and the holder's
 * onBind copies the record's fields into it. Every field except the chief accountant and the
 * identity number is paired with a label view. That label is shown or hidden together with its
 * value, so each row shows only the fields its record has.
 */
package me.brilalia.registry.detail.accountant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemOrganisationAccountantBinding
import me.brilalia.registry.usecases.models.OrganisationAccountantInfo
import me.brilalia.utils.DateTimeUtils

class AccountantAdapter : BaseAdapter<OrganisationAccountantInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OrganisationAccountantInfo> {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the item layout's params are resolved against it.
        val binding =
            ItemOrganisationAccountantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountantItemViewHolder(binding)
    }

    /**
     * Every visibility is set on each bind, so a recycled row never shows a field left over from
     * its previous record.
     */
    private class AccountantItemViewHolder(
        private val viewBinding: ItemOrganisationAccountantBinding
    ) : BaseViewHolder<OrganisationAccountantInfo>(viewBinding.root) {

        override fun onBind(item: OrganisationAccountantInfo) {
            super.onBind(item)
            // These two are always shown and never hidden, even when their values are empty.
            viewBinding.chiefAccountant.text = item.chiefAccountant
            viewBinding.bin.text = item.identityNumber
            // A value and its label share one test: null or empty hides both. For example,
            // certificateNumber = "" removes the field and its label from the row.
            item.certificateNumber.let {
                viewBinding.certificateNumber.text = it
                viewBinding.certificateNumber.isVisible = !it.isNullOrEmpty()
                viewBinding.certificateNumberLabel.isVisible = !it.isNullOrEmpty()
            }
            // A date is formatted only when present. When it is null, the previous text stays in
            // the view, but the view and its label are hidden, so nothing stale is visible.
            item.certificateDate.let {
                it?.let { date ->
                    viewBinding.certificateDate.text = DateTimeUtils.getFormattedDate(date.time)
                }
                viewBinding.certificateDate.isVisible = it != null
                viewBinding.certificateDateLabel.isVisible = it != null
            }
            item.membershipCardNumber.let {
                viewBinding.membershipCardNumber.text = it
                viewBinding.membershipCardNumber.isVisible = !it.isNullOrEmpty()
                viewBinding.membershipCardNumberLabel.isVisible = !it.isNullOrEmpty()
            }
            // Uses the same null rule and formatting as certificateDate.
            item.pobMembershipDate.let {
                it?.let { date ->
                    viewBinding.pobMembershipDate.text = DateTimeUtils.getFormattedDate(date.time)
                }
                viewBinding.pobMembershipDate.isVisible = it != null
                viewBinding.pobMembershipDateLabel.isVisible = it != null
            }
            item.certifier.let {
                viewBinding.certifier.text = it
                viewBinding.certifier.isVisible = !it.isNullOrEmpty()
                viewBinding.certifierLabel.isVisible = !it.isNullOrEmpty()
            }
            item.accreditationSeries.let {
                viewBinding.accreditationSeries.text = it
                viewBinding.accreditationSeries.isVisible = !it.isNullOrEmpty()
                viewBinding.accreditationSeriesLabel.isVisible = !it.isNullOrEmpty()
            }
            item.accreditationNumber.let {
                viewBinding.accreditationNumber.text = it
                viewBinding.accreditationNumber.isVisible = !it.isNullOrEmpty()
                viewBinding.accreditationNumberLabel.isVisible = !it.isNullOrEmpty()
            }
            // Uses the same date rule as certificateDate and pobMembershipDate.
            item.accreditationDate.let {
                it?.let { date ->
                    viewBinding.accreditationDate.text = DateTimeUtils.getFormattedDate(date.time)
                }
                viewBinding.accreditationDate.isVisible = it != null
                viewBinding.accreditationDateLabel.isVisible = it != null
            }
            item.phone.let {
                viewBinding.phone.text = it
                viewBinding.phone.isVisible = !it.isNullOrEmpty()
                viewBinding.phoneLabel.isVisible = !it.isNullOrEmpty()
            }
            // Uses the same rule as the other text fields: a null or empty email hides the value
            // and its label.
            item.email.let {
                viewBinding.email.text = it
                viewBinding.email.isVisible = !it.isNullOrEmpty()
                viewBinding.emailLabel.isVisible = !it.isNullOrEmpty()
            }
        }
    }
}
