/*
 * Koin factory function that builds a GetRemoteChatUseCase around the RequestApi resolved from the
 * calling scope; the definition parameters are ignored.
 */
package me.brilalia.requests

import me.brilalia.api.RequestApi
import me.brilalia.usecases.GetRemoteChatUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRemoteChatDefinition : (Scope, DefinitionParameters) -> GetRemoteChatUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        GetRemoteChatUseCase(scope.get<RequestApi>())
}
