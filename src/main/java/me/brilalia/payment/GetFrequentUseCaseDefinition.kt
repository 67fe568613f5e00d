/*
 * Provides a Koin factory function that creates a GetFrequentUseCase, resolving its PaymentApi
 * dependency from the given scope; definition parameters are accepted but never read.
 */
package me.brilalia.payment

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.GetFrequentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFrequentUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFrequentUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFrequentUseCase {
        return GetFrequentUseCase(
            paymentApi = scope.get<PaymentApi>()
        )
    }
}
