/*
 * Koin factory function that builds a CreateRequestUseCase around the RequestApi resolved from the
 * calling scope; the definition parameters are ignored.
 */
package me.brilalia.requests

import me.brilalia.api.RequestApi
import me.brilalia.usecases.CreateRequestUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateRequestDefinition : (Scope, DefinitionParameters) -> CreateRequestUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        CreateRequestUseCase(scope.get<RequestApi>())
}
