/*
 * Loads the registry list from RegistryApi, forwarding page, pageLimit and isMember by name. Each
 * of the three defaults to null, so a bare call passes no values for them.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.registry.usecases.models.RegistryListInfo

class GetOrganisationsUseCase(private val registryApi: RegistryApi) {

    suspend operator fun invoke(
        page: Int? = null,
        pageLimit: Int? = null,
        isMember: Boolean? = null,

        ): List<RegistryListInfo> {
        return registryApi.getOrganisations(
            page = page,
            pageLimit = pageLimit,
            isMember = isMember,
        )
    }
}
