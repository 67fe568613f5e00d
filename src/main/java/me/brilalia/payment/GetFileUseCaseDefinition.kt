/*
 * Koin definition that builds a GetFileUseCase from the Android Context held by the scope.
 */
package me.brilalia.payment

import android.content.Context
import me.brilalia.usecases.GetFileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are unused, and get fails unless a Context is registered with Koin.
 */
val GetFileUseCaseDefinition: Scope.(DefinitionParameters) -> GetFileUseCase = {
    GetFileUseCase(get<Context>())
}
