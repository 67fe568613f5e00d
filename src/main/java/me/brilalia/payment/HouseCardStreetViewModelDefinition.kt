/*
 * Koin definition creating a HouseCardStreetViewModel; both constructor arguments come from the
 * scope, each typed by its position, and no definition parameters are read.
 */
package me.brilalia.payment

import me.brilalia.payment.housecard.HouseCardStreetViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HouseCardStreetViewModelDefinition :
    Function2<Scope, DefinitionParameters, HouseCardStreetViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HouseCardStreetViewModel = HouseCardStreetViewModel(
        scope.get(),
        scope.get()
    )
}
