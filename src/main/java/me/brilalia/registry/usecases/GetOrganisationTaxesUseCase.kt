/*
 * Loads tax info for one organisation id by delegating directly to RegistryApi without
 * transforming the result.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationTaxesInfo

class GetOrganisationTaxesUseCase(private val registryApi: RegistryApi) {

    suspend operator fun invoke(id: String): OrganisationTaxesInfo {
        return registryApi.getOrganisationsTaxes(id)
    }
}
