/*
 * Registers a Koin singleton UpdateMessagesFromRemoteScenario whose three constructor arguments
 * Koin resolves by type when it is first requested.
 */
package me.brilalia.requests

import me.brilalia.scenario.UpdateMessagesFromRemoteScenario
import org.koin.core.module.Module

internal fun Module.updateMessagesFromRemoteScenarioDefinition() {
    single {
        UpdateMessagesFromRemoteScenario(
            get(),
            get(),
            get()
        )
    }
}
