/*
 * Registers a Koin singleton SaveRequestBetaShownUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.SaveRequestBetaShownUseCase
import org.koin.core.module.Module

internal fun Module.saveRequestBetaShownUseCaseDefinition() {
    single {
        SaveRequestBetaShownUseCase(
            get()
        )
    }
}
