/*
 * Koin factory function that builds a GetReasonsRequestUseCase around the DictionariesApi resolved
 * from the calling scope; any definition parameters passed in are ignored.
 */
package me.brilalia.requests

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.GetReasonsRequestUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetReasonsRequestDefinition : (Scope, DefinitionParameters) -> GetReasonsRequestUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GetReasonsRequestUseCase(scope.get<DictionariesApi>())
}
