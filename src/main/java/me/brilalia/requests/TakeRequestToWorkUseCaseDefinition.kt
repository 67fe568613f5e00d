/*
 * Registers a Koin singleton TakeRequestToWorkUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.TakeRequestToWorkUseCase
import org.koin.core.module.Module

internal fun Module.takeRequestToWorkUseCaseDefinition() {
    single {
        TakeRequestToWorkUseCase(
            get()
        )
    }
}
