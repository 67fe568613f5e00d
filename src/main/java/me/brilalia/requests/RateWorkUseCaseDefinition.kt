/*
 * Registers a Koin singleton RateWorkUseCase whose single constructor argument Koin resolves by
 * type.
 */
package me.brilalia.requests

import me.brilalia.usecases.RateWorkUseCase
import org.koin.core.module.Module

internal fun Module.rateWorkUseCaseDefinition() {
    single {
        RateWorkUseCase(
            get()
        )
    }
}
