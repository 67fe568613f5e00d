/*
 * Creates a PaymentWebViewViewModel from a PaymentType given as the first definition parameter
 * plus four dependencies resolved from the Koin scope by inferred type.
 */
package me.brilalia.payment

import me.brilalia.payment.webview.PaymentWebViewViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentWebViewViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaymentWebViewViewModel> {
    /**
     * Callers supply the PaymentType at injection, for example parametersOf(type).
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PaymentWebViewViewModel = PaymentWebViewViewModel(
        parameters.elementAt<PaymentType>(0, PaymentType::class),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
