/*
 * Koin definition that builds a CheckElectronicVotingFailedUseCase backed by the Preferences
 * instance resolved from the scope.
 */
package me.brilalia.payment

import me.brilalia.preferences.Preferences
import me.brilalia.usecases.CheckElectronicVotingFailedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Nothing is read from the parameters, and resolution fails if the scope cannot supply
 * Preferences.
 */
val CheckElectronicVotingFailedUseCaseDefinition: Scope.(DefinitionParameters) -> CheckElectronicVotingFailedUseCase = {
    CheckElectronicVotingFailedUseCase(get<Preferences>())
}
