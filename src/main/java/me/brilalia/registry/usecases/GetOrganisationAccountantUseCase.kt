/*
 * Fetches the accountant records for one organisation by passing its id straight to RegistryApi,
 * with no mapping added.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.OrganisationAccountantInfo

class GetOrganisationAccountantUseCase(private val api: RegistryApi) {

    suspend operator fun invoke(organisationId: String): List<OrganisationAccountantInfo> {
        return api.getOrganisationsAccountant(organisationId)
    }
}
