/*
 * Koin definition that builds a GetDictionariesUseCase from the DictionariesApi resolved in the
 * scope.
 */
package me.brilalia.payment

import me.brilalia.api.DictionariesApi
import me.brilalia.usecases.GetDictionariesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Nothing comes from the parameters, and a missing DictionariesApi definition fails this
 * resolution.
 */
val GetDictionariesUseCaseDefinition: Scope.(DefinitionParameters) -> GetDictionariesUseCase = {
    GetDictionariesUseCase(get<DictionariesApi>())
}
