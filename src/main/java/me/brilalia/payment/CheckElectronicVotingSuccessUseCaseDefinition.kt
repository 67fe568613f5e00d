/*
 * Koin definition that builds a CheckElectronicVotingSuccessUseCase backed by the Preferences
 * instance resolved from the scope.
 */
package me.brilalia.payment

import me.brilalia.preferences.Preferences
import me.brilalia.usecases.CheckElectronicVotingSuccessUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes no definition parameters, and get fails when the scope has no Preferences definition.
 */
val CheckElectronicVotingSuccessUseCaseDefinition: Scope.(DefinitionParameters) -> CheckElectronicVotingSuccessUseCase = {
    CheckElectronicVotingSuccessUseCase(get<Preferences>())
}
