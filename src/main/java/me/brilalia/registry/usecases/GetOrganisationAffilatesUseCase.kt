/*
 * Returns the affiliate list for one organisation, forwarding the id to RegistryApi unchanged and
 * adding no handling.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationAffilatesInfo

class GetOrganisationAffilatesUseCase(private val api: RegistryApi) {

    suspend operator fun invoke(organisationId: String): List<OrganisationAffilatesInfo> {
        return api.getOrganisationsAffilates(organisationId)
    }
}
