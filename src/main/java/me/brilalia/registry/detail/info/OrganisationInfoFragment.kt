/*
 * Shows one organisation's details on a fragment. The two optional ids go into the fragment
 * arguments through create, and bundleExtractor delegates read them back lazily. In onViewCreated
 * the fragment first observes the view model's viewState, then hands it both ids. Each state that
 * carries an organisationDetail fills the layout's fields. Most fields hide together with their
 * label when the value is missing.
 */
package me.brilalia.registry.detail.info

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationInfoBinding
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Reads a String fragment argument stored under [key] (or the property name when no key is given),
 * falling back to [defaultValue] when the argument is absent.
 */
private fun bundleExtractor(key: String? = null, defaultValue: String? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val argumentKey = key ?: property.name
        // Null comes back both when arguments are absent and when the key holds null, as create
        // stores for an omitted id; either case falls back to defaultValue.
        val value = thisRef.arguments?.get(argumentKey) ?: defaultValue
        // Rejects a non-String value with a message naming the key, before the unchecked-looking
        // cast below can fail without one.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $argumentKey has different class type")
        }
        // At this point value is null or a String, so the cast cannot fail.
        value as String?
    }

class OrganisationInfoFragment : Fragment(R.layout.fragment_organisation_info) {

    /**
     * Both ids default to null, so either or both may be null if create was called without them.
     */
    private val organisationId: String? by bundleExtractor(EXTRA_ORGANISATION_ID)
    private val apartmentId: String? by bundleExtractor(EXTRA_APARTMENT_ID)

    /**
     * BIND attaches to the view already inflated from the layout id passed to the Fragment
     * constructor, rather than inflating a new one.
     */
    private val binding: FragmentOrganisationInfoBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: OrganisationInfoViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // States whose organisationDetail is null leave every view as it was last set.
            viewModel.viewState.observe(viewLifecycleOwner) {
                it.organisationDetail?.let { detail ->
                    director.isGone = detail.director.isNullOrEmpty()
                    directorLabel.isGone = detail.director.isNullOrEmpty()
                    director.text = detail.director

                    representative.isGone = detail.representative.isNullOrEmpty()
                    representativeLabel.isGone = detail.representative.isNullOrEmpty()
                    representative.text = detail.representative

                    typeOfActivity.isGone = detail.oked.isNullOrEmpty()
                    typeOfActivityLabel.isGone = detail.oked.isNullOrEmpty()
                    typeOfActivity.text = detail.oked

                    mainStream.isGone = detail.mainStream?.name.isNullOrEmpty()
                    mainStreamLabel.isGone = detail.mainStream?.name.isNullOrEmpty()
                    mainStream.text = detail.mainStream?.name

                    actualAddress.isGone = detail.actualAddress.isNullOrEmpty()
                    actualAddressLabel.isGone = detail.actualAddress.isNullOrEmpty()
                    actualAddress.text = detail.actualAddress

                    // The legal address has no visibility rule and is always shown, even when
                    // empty.
                    legalAddress.text = detail.address

                    numberOfBranches.isGone = detail.numberOfBranches == null
                    numberOfBranchesLabel.isGone = detail.numberOfBranches == null
                    // A null count would render as "null", but both views are hidden in that case;
                    // 3 shows "3".
                    numberOfBranches.text = detail.numberOfBranches.toString()

                    companyExperience.isGone = detail.companyExperience.isNullOrEmpty()
                    companyExperienceLabel.isGone = detail.companyExperience.isNullOrEmpty()
                    companyExperience.text = detail.companyExperience

                    enterpriseSize.isGone = detail.enterpriseSize.isNullOrEmpty()
                    enterpriseSizeLabel.isGone = detail.enterpriseSize.isNullOrEmpty()
                    enterpriseSize.text = detail.enterpriseSize

                    numberOfEmployees.isGone = detail.numberOfEmployees == null
                    numberOfEmployeesLabel.isGone = detail.numberOfEmployees == null
                    numberOfEmployees.text = detail.numberOfEmployees.toString()

                    // Both flags are plain Booleans shown as the yes or no string and are never
                    // hidden.
                    declaredDormant.text = if (detail.declaredDormant) getString(R.string.yes) else getString(R.string.no)

                    liquidated.text = if (detail.liquidated) getString(R.string.yes) else getString(R.string.no)

                    sskMember.isGone = detail.isMember == null
                    sskMemberLabel.isGone = detail.isMember == null
                    // Three cases: null hides the pair, true shows yes, false shows no.
                    sskMember.text = if (detail.isMember == true) getString(R.string.yes) else getString(R.string.no)

                    status.isGone = detail.status.isNullOrEmpty()
                    statusLabel.isGone = detail.status.isNullOrEmpty()
                    status.text = detail.status

                    dateOfRegistration.isGone = detail.registrationDate.isNullOrEmpty()
                    dateOfRegistrationLabel.isGone = detail.registrationDate.isNullOrEmpty()
                    dateOfRegistration.text = detail.registrationDate

                    bin.isGone = detail.identityNumber.isNullOrEmpty()
                    binLabel.isGone = detail.identityNumber.isNullOrEmpty()
                    bin.text = detail.identityNumber

                    // phone is a list, not a nullable string, so only emptiness hides it.
                    phone.isGone = detail.phone.isEmpty()
                    phoneLabel.isGone = detail.phone.isEmpty()
                    // Each entry becomes "type: number" on its own line, so two phones give two
                    // lines.
                    phone.text = detail.phone.joinToString(separator = "\n") { "${it.type}: ${it.number}" }

                    email.isGone = detail.email.isNullOrEmpty()
                    emailLabel.isGone = detail.email.isNullOrEmpty()
                    email.text = detail.email

                    webSite.isGone = detail.webSiteUrl.isNullOrEmpty()
                    webSiteLabel.isGone = detail.webSiteUrl.isNullOrEmpty()
                    webSite.text = detail.webSiteUrl
                }
            }
            // Runs after the observer is attached and passes the ids exactly as read, nulls
            // included.
            viewModel.onViewCreated(organisationId, apartmentId)
        }
    }

    companion object {
        private const val EXTRA_ORGANISATION_ID = "EXTRA_ORGANISATION_ID"
        private const val EXTRA_APARTMENT_ID = "EXTRA_APARTMENT_ID"

        /**
         * The argument keys here must match the ones the delegates read back.
         */
        fun create(organisationId: String? = null, apartmentId: String? = null): OrganisationInfoFragment {
            return OrganisationInfoFragment().withArgs(
                EXTRA_ORGANISATION_ID to organisationId,
                EXTRA_APARTMENT_ID to apartmentId
            )
        }
    }
}
