/*
 * Koin definition that creates a GetPaymentUseCase from its one dependency, resolved from the
 * scope by inferred type; parameters go unused.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetPaymentUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPaymentUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPaymentUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetPaymentUseCase = GetPaymentUseCase(scope.get())
}
