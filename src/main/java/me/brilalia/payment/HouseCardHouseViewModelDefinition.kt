/*
 * Koin definition creating a HouseCardHouseViewModel; both constructor arguments come from the
 * scope, each typed by its position, and no definition parameters are read.
 */
package me.brilalia.payment

import me.brilalia.payment.housecard.HouseCardHouseViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HouseCardHouseViewModelDefinition :
    Function2<Scope, DefinitionParameters, HouseCardHouseViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HouseCardHouseViewModel = HouseCardHouseViewModel(
        scope.get(),
        scope.get()
    )
}
