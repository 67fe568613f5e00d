/*
 * Registers a Koin singleton CheckUserHasManagementUseCase, created on first request from one
 * dependency that Koin resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.CheckUserHasManagementUseCase
import org.koin.core.module.Module

internal fun Module.checkUserHasManagementUseCaseDefinition() {
    single {
        CheckUserHasManagementUseCase(
            get()
        )
    }
}
