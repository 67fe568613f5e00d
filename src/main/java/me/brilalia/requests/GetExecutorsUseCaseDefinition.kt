/*
 * Registers a Koin singleton GetExecutorsUseCase whose single constructor argument Koin resolves
 * by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.GetExecutorsUseCase
import org.koin.core.module.Module

internal fun Module.getExecutorsUseCaseDefinition() {
    single {
        GetExecutorsUseCase(
            get()
        )
    }
}
