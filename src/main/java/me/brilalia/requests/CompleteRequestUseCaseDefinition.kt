/*
 * Registers a Koin singleton CompleteRequestUseCase, created on first request from one dependency
 * that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.CompleteRequestUseCase
import org.koin.core.module.Module

internal fun Module.completeRequestUseCaseDefinition() {
    single {
        CompleteRequestUseCase(
            get()
        )
    }
}
