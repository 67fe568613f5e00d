/*
 * Registers a Koin singleton GetLocalChatUseCase whose single constructor argument Koin resolves
 * by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.GetLocalChatUseCase
import org.koin.core.module.Module

internal fun Module.getLocalChatUseCaseDefinition() {
    single {
        GetLocalChatUseCase(
            get()
        )
    }
}
