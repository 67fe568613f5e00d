/*
 * Koin definition that builds a PaymentBillViewModel from a caller-supplied PaymentInfo plus three
 * dependencies resolved from the scope.
 */
package me.brilalia.payment

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.bill.PaymentBillViewModel
import me.brilalia.usecases.GetPaymentUseCase
import me.brilalia.usecases.models.PaymentInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The destructured first definition parameter must be a PaymentInfo, so callers have to pass it
 * when requesting this view model.
 */
val PaymentBillViewModelDefinition: Scope.(DefinitionParameters) -> PaymentBillViewModel = { (info: PaymentInfo) ->
    PaymentBillViewModel(
        info,
        get<BaseViewModelDependency>(),
        get<Analytics>(),
        get<GetPaymentUseCase>()
    )
}
