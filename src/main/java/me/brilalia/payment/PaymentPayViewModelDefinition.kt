/*
 * Koin definition that builds a PaymentPayViewModel from four dependencies resolved from the
 * scope, including PayUseCase and SavePaymentFrameUseCase.
 */
package me.brilalia.payment

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.pay.PaymentPayViewModel
import me.brilalia.usecases.PayUseCase
import me.brilalia.usecases.SavePaymentFrameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No definition parameters are read, and the arguments must stay in the order of the
 * PaymentPayViewModel constructor.
 */
val PaymentPayViewModelDefinition: Scope.(DefinitionParameters) -> PaymentPayViewModel = {
    PaymentPayViewModel(get<BaseViewModelDependency>(), get<Analytics>(), get<PayUseCase>(), get<SavePaymentFrameUseCase>())
}
