/*
 * Koin definition that builds a CheckElectronicVotePaymentStateUseCase around the PaymentApi
 * resolved from the current scope.
 */
package me.brilalia.payment

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.CheckElectronicVotePaymentStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters go unused, and get fails at resolution time if the scope has no
 * PaymentApi definition.
 */
val CheckElectronicVotePaymentStateUseCaseDefinition: Scope.(DefinitionParameters) -> CheckElectronicVotePaymentStateUseCase = {
    CheckElectronicVotePaymentStateUseCase(get<PaymentApi>())
}
