/*
 * Gives Koin a places use case backed by the dictionaries API. The definition parameters are not
 * read.
 */
package me.brilalia.requests

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.GetPlacesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlacesUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPlacesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlacesUseCase {
        // The lookup is keyed explicitly on DictionariesApi; without a definition for it, this
        // throws.
        return GetPlacesUseCase(scope.get<DictionariesApi>())
    }
}
