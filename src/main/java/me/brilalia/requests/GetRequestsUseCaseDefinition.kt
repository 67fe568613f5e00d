/*
 * Registers a Koin singleton GetRequestsUseCase whose single constructor argument Koin resolves by
 * type.
 */
package me.brilalia.requests

import me.brilalia.usecases.GetRequestsUseCase
import org.koin.core.module.Module

internal fun Module.getRequestsUseCaseDefinition() {
    single {
        GetRequestsUseCase(
            get()
        )
    }
}
