/*
 * Builds the chat view model for a single chat. The chat id comes from the caller's definition
 * parameters, and the ten use cases and the scenario come from the scope.
 */
package me.brilalia.requests

import me.brilalia.requests.chat.RequestChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestChatViewModelDefinition :
    Function2<Scope, DefinitionParameters, RequestChatViewModel> {
    /**
     * Callers must pass the chat id as the first definition parameter.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RequestChatViewModel {
        return RequestChatViewModel(
            chatId = params.component1<String>(),
            baseViewModelDependency = scope.get(),
            sendMessageUseCase = scope.get(),
            rateWorkUseCase = scope.get(),
            takeRequestToWorkUseCase = scope.get(),
            getExecutorsUseCase = scope.get(),
            assignExecutorUseCase = scope.get(),
            completeRequestUseCase = scope.get(),
            rejectRequestUseCase = scope.get(),
            cancelRequestUseCase = scope.get(),
            getLocalChatUseCase = scope.get(),
            updateMessagesFromRemoteScenario = scope.get()
        )
    }
}
