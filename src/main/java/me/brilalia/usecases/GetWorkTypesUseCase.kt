/*
 * Loads a dictionary by code with an optional category, making the same call that GetPlacesUseCase
 * makes.
 */
package me.brilalia.usecases

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.models.DictionariesInfo

class GetWorkTypesUseCase(private val dictionariesApi: DictionariesApi) {
    suspend operator fun invoke(code: String, category: String?): DictionariesInfo {
        return dictionariesApi.getDictionaries(code, category = category)
    }
}
