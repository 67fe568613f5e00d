/*
 * Registers a Koin singleton CancelRequestUseCase whose single constructor argument Koin resolves
 * by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.CancelRequestUseCase
import org.koin.core.module.Module

internal fun Module.cancelRequestUseCaseDefinition() {
    single {
        CancelRequestUseCase(
            get()
        )
    }
}
