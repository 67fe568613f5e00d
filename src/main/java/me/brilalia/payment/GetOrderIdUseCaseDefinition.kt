/*
 * Builds a GetOrderIdUseCase for Koin, resolving its one dependency from the scope by inferred
 * type and ignoring the definition parameters.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetOrderIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOrderIdUseCaseDefinition : Function2<Scope, DefinitionParameters, GetOrderIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrderIdUseCase {
        return GetOrderIdUseCase(scope.get())
    }
}
