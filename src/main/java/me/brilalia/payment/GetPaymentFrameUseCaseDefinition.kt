/*
 * Acts as the Koin factory for GetPaymentFrameUseCase; the single constructor argument is fetched
 * from the scope, and the definition parameters are never consulted.
 */
package me.brilalia.payment

import me.brilalia.usecases.GetPaymentFrameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPaymentFrameUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPaymentFrameUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetPaymentFrameUseCase {
        return GetPaymentFrameUseCase(scope.get())
    }
}
