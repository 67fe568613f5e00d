/*
 * Koin definition that builds a PaymentVotingPayViewModel from three dependencies, each resolved
 * from the scope by the type its constructor position expects; parameters are unused.
 */
package me.brilalia.payment

import me.brilalia.payment.voting.PaymentVotingPayViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentVotingPayViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaymentVotingPayViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentVotingPayViewModel = PaymentVotingPayViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
