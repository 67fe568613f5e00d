/*
 * Loads a dictionary by code from the dictionaries API, passing category by name; category may be
 * null.
 */
package me.brilalia.usecases

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.models.DictionariesInfo

class GetPlacesUseCase(private val dictionariesApi: DictionariesApi) {
    suspend operator fun invoke(code: String, category: String?): DictionariesInfo {
        return dictionariesApi.getDictionaries(code, category = category)
    }
}
