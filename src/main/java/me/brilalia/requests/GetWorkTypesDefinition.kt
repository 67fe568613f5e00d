/*
 * Koin factory function that builds a GetWorkTypesUseCase around the DictionariesApi resolved from
 * the calling scope; the definition parameters are ignored.
 */
package me.brilalia.requests

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.GetWorkTypesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWorkTypesDefinition : (Scope, DefinitionParameters) -> GetWorkTypesUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GetWorkTypesUseCase(scope.get<DictionariesApi>())
}
