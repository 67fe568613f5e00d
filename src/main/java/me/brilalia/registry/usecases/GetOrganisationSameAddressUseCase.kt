/*
 * Returns the list of organisations sharing an address with the given one, delegating straight to
 * RegistryApi.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationSameAddressInfo

class GetOrganisationSameAddressUseCase(private val api: RegistryApi) {

    suspend operator fun invoke(organisationId: String): List<OrganisationSameAddressInfo> {
        return api.getOrganisationsSameAddress(organisationId)
    }
}
