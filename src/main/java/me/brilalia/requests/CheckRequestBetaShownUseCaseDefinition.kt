/*
 * Registers a Koin singleton CheckRequestBetaShownUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.CheckRequestBetaShownUseCase
import org.koin.core.module.Module

internal fun Module.checkRequestBetaShownUseCaseDefinition() {
    single {
        CheckRequestBetaShownUseCase(
            get()
        )
    }
}
