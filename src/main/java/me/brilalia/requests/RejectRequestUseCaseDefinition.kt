/*
 * Registers a Koin singleton RejectRequestUseCase whose single constructor argument Koin resolves
 * by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.RejectRequestUseCase
import org.koin.core.module.Module

internal fun Module.rejectRequestUseCaseDefinition() {
    single {
        RejectRequestUseCase(
            get()
        )
    }
}
