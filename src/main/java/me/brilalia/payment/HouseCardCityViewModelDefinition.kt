/*
 * Koin definition creating a HouseCardCityViewModel; both constructor arguments come from the
 * scope, each typed by its position, and no definition parameters are read.
 */
package me.brilalia.payment

import me.brilalia.payment.housecard.HouseCardCityViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HouseCardCityViewModelDefinition :
    Function2<Scope, DefinitionParameters, HouseCardCityViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HouseCardCityViewModel = HouseCardCityViewModel(
        scope.get(),
        scope.get()
    )
}
