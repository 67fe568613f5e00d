/*
 * Koin definition that builds a CheckHouseCardPaymentErrorStateUseCase on top of the PaymentApi
 * resolved from the scope.
 */
package me.brilalia.payment

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.CheckHouseCardPaymentErrorStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are unused, and get fails if PaymentApi cannot be resolved.
 */
val CheckHouseCardPaymentErrorStateUseCaseDefinition: Scope.(DefinitionParameters) -> CheckHouseCardPaymentErrorStateUseCase = {
    CheckHouseCardPaymentErrorStateUseCase(get<PaymentApi>())
}
