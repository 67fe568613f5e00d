/*
 * Registers a Koin singleton SendOrganisationUseCase, created on first request from one dependency
 * that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.SendOrganisationUseCase
import org.koin.core.module.Module

internal fun Module.sendOrganisationUseCaseDefinition() {
    single {
        SendOrganisationUseCase(
            get()
        )
    }
}
