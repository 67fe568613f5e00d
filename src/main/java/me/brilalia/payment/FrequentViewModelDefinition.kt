/*
 * Builds a PaymentFrequentViewModel for Koin by resolving all twelve constructor arguments from
 * the given scope; the definition parameters are never read.
 */
package me.brilalia.payment

import me.brilalia.payment.frequent.PaymentFrequentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FrequentViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaymentFrequentViewModel> {
    /**
     * Each scope.get() infers its type from its constructor position, so changing the
     * constructor's parameter order or types changes what Koin looks up.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentFrequentViewModel = PaymentFrequentViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
