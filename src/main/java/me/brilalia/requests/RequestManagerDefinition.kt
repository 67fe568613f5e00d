/*
 * Koin definition for the request manager. It needs nothing from the scope or the parameters.
 */
package me.brilalia.requests

import me.brilalia.requests.manager.RequestManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestManagerDefinition :
    Function2<Scope, DefinitionParameters, RequestManager> {
    override fun invoke(scope: Scope, dependency: DefinitionParameters): RequestManager {
        // A new instance is returned on every invocation of this function.
        return RequestManager()
    }
}
