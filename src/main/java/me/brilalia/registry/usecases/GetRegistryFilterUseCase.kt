/*
 * Fetches dictionary entries for a filter code, forwarding both code and pageLimit to
 * RegistryApi.getFilter unchanged.
 */
package me.brilalia.registry.usecases

import me.brilalia.registry.api.RegistryApi
import me.brilalia.usecases.models.DictionariesInfo

class GetRegistryFilterUseCase(private val registryApi: RegistryApi) {

    suspend operator fun invoke(code: String, pageLimit: Int): DictionariesInfo {
        return registryApi.getFilter(code = code, pageLimit = pageLimit)
    }
}
