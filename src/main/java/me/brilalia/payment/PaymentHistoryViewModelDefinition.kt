/*
 * Koin definition that builds a PaymentHistoryViewModel from four dependencies, each resolved from
 * the scope by the type its constructor position expects; parameters are unused.
 */
package me.brilalia.payment

import me.brilalia.payment.history.PaymentHistoryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentHistoryViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaymentHistoryViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentHistoryViewModel = PaymentHistoryViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
