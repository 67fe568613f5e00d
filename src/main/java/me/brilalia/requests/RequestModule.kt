package me.brilalia.requests

import me.brilalia.di.InjectionModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call only registers a lazy definition, so the order of these calls does not matter, even
 * where one definition depends on another.
 */
object RequestModule : InjectionModule {

    override fun create(): Module = module {
        requestApiDefinition()
        getRequestsUseCaseDefinition()
        sendMessageUseCaseDefinition()
        rateWorkUseCaseDefinition()
        checkHasOrganisationUseCaseDefinition()
        sendOrganisationUseCaseDefinition()
        takeRequestToWorkUseCaseDefinition()
        completeRequestUseCaseDefinition()
        rejectRequestUseCaseDefinition()
        cancelRequestUseCaseDefinition()
        checkUserHasManagementUseCaseDefinition()
        getLocalChatUseCaseDefinition()
        saveChatToDatabaseUseCaseDefinition()
        updateMessagesFromRemoteScenarioDefinition()
        saveMessageToDatabaseUseCaseDefinition()
        checkRequestBetaShownUseCaseDefinition()
        saveRequestBetaShownUseCaseDefinition()
        getExecutorsUseCaseDefinition()
        assignExecutorUseCaseDefinition()
    }
}
