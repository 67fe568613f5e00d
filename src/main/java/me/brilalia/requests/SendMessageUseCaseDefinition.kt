/*
 * Registers a Koin singleton SendMessageUseCase, created on first request from two dependencies
 * that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.SendMessageUseCase
import org.koin.core.module.Module

internal fun Module.sendMessageUseCaseDefinition() {
    single {
        SendMessageUseCase(
            get(),
            get()
        )
    }
}
