/*
 * Creates a HouseCardPaymentViewModel whose first argument comes from the caller, while the ten
 * others are resolved from the Koin scope by inferred type.
 */
package me.brilalia.payment

import me.brilalia.payment.housecard.HouseCardPaymentViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HouseCardPaymentViewModelDefinition :
    Function2<Scope, DefinitionParameters, HouseCardPaymentViewModel> {
    /**
     * Callers must pass an Int as the first definition parameter, for example parametersOf(5),
     * because elementAt reads index 0 as an Int.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HouseCardPaymentViewModel = HouseCardPaymentViewModel(
        parameters.elementAt<Int>(0, Int::class),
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
    )
}
