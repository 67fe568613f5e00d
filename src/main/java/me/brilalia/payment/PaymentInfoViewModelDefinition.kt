/*
 * Koin definition that builds a PaymentInfoViewModel entirely from scope-resolved dependencies,
 * with no caller-supplied parameters.
 */
package me.brilalia.payment

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.info.PaymentInfoViewModel
import me.brilalia.usecases.GetAccountUseCase
import me.brilalia.usecases.GetBillsUseCase
import me.brilalia.usecases.GetCitiesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must follow the PaymentInfoViewModel constructor,
 * and any missing definition fails the whole resolution.
 */
val PaymentInfoViewModelDefinition: Scope.(DefinitionParameters) -> PaymentInfoViewModel = {
    PaymentInfoViewModel(get<BaseViewModelDependency>(), get<Analytics>(), get<GetCitiesUseCase>(), get<GetAccountUseCase>(), get<GetBillsUseCase>())
}
