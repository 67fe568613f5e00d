/*
 * Registers a Koin singleton SaveChatToDatabaseUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.SaveChatToDatabaseUseCase
import org.koin.core.module.Module

internal fun Module.saveChatToDatabaseUseCaseDefinition() {
    single {
        SaveChatToDatabaseUseCase(
            get()
        )
    }
}
