/*
 * Registers a Koin singleton AssignExecutorUseCase built from one constructor dependency that Koin
 * resolves by type.
 */
package me.brilalia.requests

import me.brilalia.usecases.AssignExecutorUseCase
import org.koin.core.module.Module

internal fun Module.assignExecutorUseCaseDefinition() {
    single {
        AssignExecutorUseCase(
            get()
        )
    }
}
