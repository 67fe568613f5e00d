/*
 * Fetches Samruk purchase info for one organisation by forwarding its id to RegistryApi and
 * returning it unchanged.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationSamrukPurchasesInfo

class GetOrganisationSamrukPurchaseUseCase(private val api: RegistryApi) {

    suspend operator fun invoke(organisationId: String): OrganisationSamrukPurchasesInfo {
        return api.getOrganisationsSamrukPurchase(organisationId)
    }
}
