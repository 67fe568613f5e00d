/*
 * Koin definition that wraps the scope's Preferences in a new CheckHouseCardSuccessUseCase.
 */
package me.brilalia.payment

import me.brilalia.preferences.Preferences
import me.brilalia.usecases.CheckHouseCardSuccessUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and get fails if Preferences is not defined in the scope.
 */
val CheckHouseCardSuccessUseCaseDefinition: Scope.(DefinitionParameters) -> CheckHouseCardSuccessUseCase = {
    CheckHouseCardSuccessUseCase(get<Preferences>())
}
