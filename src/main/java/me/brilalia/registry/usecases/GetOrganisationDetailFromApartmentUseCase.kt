/*
 * Loads detailed organisation info keyed by an apartment id rather than an organisation id,
 * delegating directly to RegistryApi.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationDetailedInfo

class GetOrganisationDetailFromApartmentUseCase(private val registryApi: RegistryApi) {

    suspend operator fun invoke(id: String): OrganisationDetailedInfo {
        return registryApi.getOrganisationsDetailsFromApartment(id)
    }
}
