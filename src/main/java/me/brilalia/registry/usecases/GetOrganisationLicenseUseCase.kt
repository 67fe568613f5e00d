/*
 * Fetches license info for one organisation, passing its id to RegistryApi and returning the
 * result as received.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationLicenseInfo

class GetOrganisationLicenseUseCase(private val api: RegistryApi) {

    suspend operator fun invoke(organisationId: String): OrganisationLicenseInfo {
        return api.getOrganisationsLicense(organisationId)
    }
}
