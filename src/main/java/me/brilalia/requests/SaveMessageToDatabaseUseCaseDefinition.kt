/*
 * Registers a Koin singleton SaveMessageToDatabaseUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.SaveMessageToDatabaseUseCase
import org.koin.core.module.Module

internal fun Module.saveMessageToDatabaseUseCaseDefinition() {
    single {
        SaveMessageToDatabaseUseCase(
            get()
        )
    }
}
