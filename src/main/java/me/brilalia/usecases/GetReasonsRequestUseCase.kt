/*
 * Loads a dictionary by code, sending the given id as parentId along with an optional category.
 */
package me.brilalia.usecases

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.models.DictionariesInfo

class GetReasonsRequestUseCase(private val dictionaryApi: DictionariesApi) {

    suspend operator fun invoke(code: String, id: String, category: String?): DictionariesInfo {
        return dictionaryApi.getDictionaries(code, parentId = id, category = category)
    }
}
