/*
 * Shows one license, whose id comes from fragment arguments stored by create. onViewCreated first
 * observes the view model's state with the view lifecycle, so updates stop when the view is
 * destroyed. It then asks the view model to load that id. Each emitted state toggles the progress
 * bar and, when a license is present, binds its fields to the layout.
 */
package me.brilalia.registry.detail.license

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationLicenseBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

class OrganisationLicenseFragment :
    Fragment(R.layout.fragment_organisation_license) {

    private val id: String by args(EXTRA_ID)

    private val binding: FragmentOrganisationLicenseBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: OrganisationLicenseViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel.viewState.observe(viewLifecycleOwner) {
                showProgressBar(it.isLoading)
                // A null license leaves earlier text in place, so only the progress bar changes on
                // such emissions.
                it.license?.let { license ->
                    designation.text = license.name
                    bin.text = license.bin
                    // Label and value hide together when licenseNumber is null or empty, and show
                    // again when a later state has a number.
                    uniqueNumberLabel.isGone = license.licenseNumber.isNullOrEmpty()
                    uniqueNumber.isGone = license.licenseNumber.isNullOrEmpty()
                    uniqueNumber.text = license.licenseNumber
                    // Both dates are formatted from their time values through DateTimeUtils,
                    // unlike dateOfIssue, which is shown as given.
                    dateOfIssue.text = DateTimeUtils.getFormattedDate(license.dateOfLicense.time)
                    licensor.text = license.licensor
                    licenseStatus.text = license.licenseStatus
                    typeOfActivity.text = license.typeOfActivity
                    address.text = license.address
                    dateOfCreation.text = DateTimeUtils.getFormattedDate(license.dateOfCreation.time)
                    // The application issue date and its label hide together when dateOfIssue is
                    // null or empty.
                    dateOfApplicationIssueLabel.isGone = license.dateOfIssue.isNullOrEmpty()
                    dateOfApplicationIssue.isGone = license.dateOfIssue.isNullOrEmpty()
                    dateOfApplicationIssue.text = license.dateOfIssue
                }
            }
            // Called after observe is set up, so state changes from this load reach the observer.
            viewModel.onViewCreated(id)
        }
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"

        /**
         * Builds the fragment with the id stored under EXTRA_ID, the key that the id property
         * reads back.
         */
        fun create(id: String) = OrganisationLicenseFragment().withArgs(
            EXTRA_ID to id
        )
    }
}
