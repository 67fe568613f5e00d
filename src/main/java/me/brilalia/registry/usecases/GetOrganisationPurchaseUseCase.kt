/*
 * Fetches purchase info for one organisation id, returning whatever RegistryApi yields with no
 * mapping or handling.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationPurchasesInfo

class GetOrganisationPurchaseUseCase(private val registryApi: RegistryApi) {

    suspend operator fun invoke(id: String): OrganisationPurchasesInfo {
        return registryApi.getOrganisationsPurchase(id)
    }
}
