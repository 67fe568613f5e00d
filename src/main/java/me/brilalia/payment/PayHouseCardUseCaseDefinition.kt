/*
 * Koin definition that builds a PayHouseCardUseCase around the PaymentApi resolved from the scope.
 */
package me.brilalia.payment

import me.brilalia.api.PaymentApi
import me.brilalia.usecases.PayHouseCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and resolution fails if the scope has no PaymentApi definition.
 */
val PayHouseCardUseCaseDefinition: Scope.(DefinitionParameters) -> PayHouseCardUseCase = {
    PayHouseCardUseCase(get<PaymentApi>())
}
