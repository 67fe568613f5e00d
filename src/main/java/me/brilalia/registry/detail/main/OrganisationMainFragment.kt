/*
 * Shows an organisation's detail screen. It reads the organisation id, apartment id, name and role
 * from its fragment arguments. It fills a toolbar and a tab pager backed by
 * OrganisationPagerAdapter, and offers an edit action. create() writes the same argument keys that
 * the args delegates read, so both sides must stay in step.
 */
package me.brilalia.registry.detail.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentOrganisationMainBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.registry.detail.edit.OrganisationEditFragment
import me.brilalia.utils.args
import me.brilalia.utils.withArgs

private const val EXTRA_NAME = "EXTRA_NAME"

private const val EXTRA_ROLE = "EXTRA_ROLE"

class OrganisationMainFragment : Fragment(R.layout.fragment_organisation_main) {

    private val organisationId: String? by args("EXTRA_ORGANISATION_ID")
    private val apartmentId: String? by args("EXTRA_APARTMENT_ID")
    /**
     * Declared non-null, so create always requires a name, while the other three arguments may be
     * null.
     */
    private val name: String by args(EXTRA_NAME)
    private val role: String? by args(EXTRA_ROLE)

    private val binding: FragmentOrganisationMainBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = OrganisationPagerAdapter(
            childFragmentManager, resources, organisationId, apartmentId
        )
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.edit) {
                    // A missing apartment id becomes an empty string here. The edit item is only
                    // shown when an apartment id exists, though.
                    replaceFragment(OrganisationEditFragment.create(apartmentId ?: ""))
                }
                // Returning true reports every menu click as handled, including clicks on items
                // other than edit.
                true
            }
            // The first item starts hidden and is shown only with an apartment id and a role of
            // owner or confidant. For example, an apartment id with role "tenant" stays hidden.
            toolbar.menu.getItem(0).apply {
                isVisible = false
                if (apartmentId != null && role != null && (role == "owner" || role == "confidant")) {
                    isVisible = true
                }
            }
            // Tabs are visible only when no apartment id was passed.
            tabs.isVisible = apartmentId == null
            title.text = name
            pager.adapter = adapter
            // Runs after the adapter is set, so the tabs are built from the pager's pages.
            tabs.setupWithViewPager(pager)
        }
    }

    companion object {
        fun create(
            organisationId: String? = null,
            apartmentId: String? = null,
            name: String,
            role: String? = null
        ): OrganisationMainFragment = OrganisationMainFragment().withArgs(
            "EXTRA_ORGANISATION_ID" to organisationId,
            "EXTRA_APARTMENT_ID" to apartmentId,
            EXTRA_NAME to name,
            EXTRA_ROLE to role
        )
    }
}
