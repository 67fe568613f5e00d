/*
 * Provides a Koin factory function that builds a PayUseCase from the scope's PaymentApi; any
 * definition parameters passed in are ignored.
 */
package me.brilalia.payment

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.PayUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PayUseCaseDefinition : Function2<Scope, DefinitionParameters, PayUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayUseCase {
        return PayUseCase(
            paymentApi = scope.get<PaymentApi>()
        )
    }
}
