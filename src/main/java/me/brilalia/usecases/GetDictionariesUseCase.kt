/*
 * Looks up DictionariesInfo by code and category through DictionariesApi, using named arguments so
 * the two strings cannot be swapped by position.
 */
package me.brilalia.usecases

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.models.DictionariesInfo

class GetDictionariesUseCase(private val dictionariesApi: DictionariesApi) {

    suspend operator fun invoke(
        code: String?,
        category: String?
    ): DictionariesInfo =
        dictionariesApi.getDictionaries(
            code = code,
            category = category
        )
}
