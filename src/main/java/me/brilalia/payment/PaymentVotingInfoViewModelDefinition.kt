/*
 * Koin definition that builds a PaymentVotingInfoViewModel from two dependencies, each resolved
 * from the scope by the type its constructor position expects; parameters go unused.
 */
package me.brilalia.payment

import me.brilalia.payment.voting.PaymentVotingInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentVotingInfoViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaymentVotingInfoViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentVotingInfoViewModel = PaymentVotingInfoViewModel(
        scope.get(),
        scope.get()
    )
}
