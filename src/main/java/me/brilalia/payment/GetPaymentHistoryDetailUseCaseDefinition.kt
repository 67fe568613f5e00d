/*
 * Builds a GetPaymentHistoryDetailUseCase, which takes two dependencies; each scope.get() call is
 * inferred from the constructor parameter it fills, so both types must be registered in the scope.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetPaymentHistoryDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPaymentHistoryDetailUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPaymentHistoryDetailUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetPaymentHistoryDetailUseCase {
        return GetPaymentHistoryDetailUseCase(scope.get(), scope.get())
    }
}
