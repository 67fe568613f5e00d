/*
 * Registers a Koin singleton CheckHasOrganisationUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.CheckHasOrganisationUseCase
import org.koin.core.module.Module

internal fun Module.checkHasOrganisationUseCaseDefinition() {
    single {
        CheckHasOrganisationUseCase(
            get()
        )
    }
}
