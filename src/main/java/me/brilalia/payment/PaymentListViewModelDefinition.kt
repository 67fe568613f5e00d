/*
 * Koin definition that builds a PaymentListViewModel from a caller-supplied Category and fourteen
 * dependencies resolved from the scope. These dependencies are the base view-model dependency,
 * analytics, a dictionaries loader, several payment and electronic-voting state checks and save
 * use cases, and the frame and order-id getters.
 */
package me.brilalia.payment

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.payment.list.Category
import me.brilalia.payment.list.PaymentListViewModel
import me.brilalia.usecases.CheckElectronicVotePaymentStateUseCase
import me.brilalia.usecases.CheckElectronicVotingFailedUseCase
import me.brilalia.usecases.CheckElectronicVotingSuccessUseCase
import me.brilalia.usecases.CheckPaymentFailedUseCase
import me.brilalia.usecases.CheckPaymentStateUseCase
import me.brilalia.usecases.CheckPaymentSuccessUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import me.brilalia.usecases.GetOrderIdUseCase
import me.brilalia.usecases.GetPaymentFrameUseCase
import me.brilalia.usecases.SavePaymentFailedUseCase
import me.brilalia.usecases.SavePaymentSuccessUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The first definition parameter is destructured as a Category, so the caller must pass one. The
 * arguments below are positional and have to stay in the order of the PaymentListViewModel
 * constructor. If any one of them cannot be resolved, the whole view model fails to build.
 */
val PaymentListViewModelDefinition: Scope.(DefinitionParameters) -> PaymentListViewModel = { (category: Category) ->
    PaymentListViewModel(
        category,
        get<BaseViewModelDependency>(),
        get<Analytics>(),
        get<GetDictionariesUseCase>(),
        get<CheckPaymentSuccessUseCase>(),
        get<CheckPaymentFailedUseCase>(),
        get<CheckPaymentStateUseCase>(),
        get<SavePaymentSuccessUseCase>(),
        get<SavePaymentFailedUseCase>(),
        get<CheckElectronicVotingSuccessUseCase>(),
        get<CheckElectronicVotingFailedUseCase>(),
        get<CheckElectronicVotePaymentStateUseCase>(),
        get<GetPaymentFrameUseCase>(),
        get<GetOrderIdUseCase>()
    )
}
