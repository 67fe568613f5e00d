/*
 * Builds the pages of an organisation detail pager. Without an apartment id it has one page per
 * entry of a string-array resource, and positions 0 to 7 map to the eight detail fragments
 * imported above. With an apartment id it has a single info page for that organisation and
 * apartment. The title array is read once in the constructor and sets both the page count and the
 * tab labels, so its length and order must match the position mapping in getItem.
 */
package me.brilalia.registry.detail.main

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import me.brilalia.R
import me.brilalia.registry.detail.accountant.OrganisationAccountantFragment
import me.brilalia.registry.detail.address.OrganisationSameAddressFragment
import me.brilalia.registry.detail.affiliates.OrganisationAffilatesFragment
import me.brilalia.registry.detail.info.OrganisationInfoFragment
import me.brilalia.registry.detail.license.OrganisationLicenseFragment
import me.brilalia.registry.detail.purchase.OrganisationPurchaseFragment
import me.brilalia.registry.detail.samruk.OrganisationSamrukFragment
import me.brilalia.registry.detail.taxes.OrganisationTaxesFragment

/**
 * The behaviour flag lets only the visible page reach RESUMED, while the pages kept beside it stop
 * at STARTED.
 */
class OrganisationPagerAdapter(
    fragmentManager: FragmentManager,
    resources: Resources,
    private val organisationId: String?,
    private val apartmentId: String?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * If the array has more than eight entries, positions 8 and above still get a tab, backed by
     * an empty Fragment().
     */
    private val titles: Array<String> = resources.getStringArray(R.array.organisation_titles)

    /**
     * Apartment mode always shows exactly one page, whatever the array length.
     */
    override fun getCount(): Int = if (apartmentId == null) titles.size else 1

    override fun getItem(position: Int): Fragment {
        return if (apartmentId == null) {
            when (position) {
                0 -> OrganisationInfoFragment.create(organisationId)
                // These create functions take a non-null String, so a null organisation id becomes
                // an empty string here; only the info page accepts null.
                1 -> OrganisationTaxesFragment.create(organisationId ?: "")
                2 -> OrganisationPurchaseFragment.create(organisationId ?: "")
                3 -> OrganisationSamrukFragment.create(organisationId ?: "")
                4 -> OrganisationSameAddressFragment.create(organisationId ?: "")
                5 -> OrganisationAffilatesFragment.create(organisationId ?: "")
                6 -> OrganisationLicenseFragment.create(organisationId ?: "")
                7 -> OrganisationAccountantFragment.create(organisationId ?: "")
                else -> Fragment()
            }
        } else {
            // The position is ignored because this mode has a single page, which is position 0.
            OrganisationInfoFragment.create(organisationId, apartmentId)
        }

    }

    /**
     * In apartment mode the lone page is labelled with the first title.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
