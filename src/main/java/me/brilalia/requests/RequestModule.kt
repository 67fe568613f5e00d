/*
 * Collects the Koin wiring for the requests feature. RequestModule.create builds a module whose
 * registrations come from RequestModuleDefinitions, while the top-level values below expose each
 * factory lambda on its own as a Definition. Most use-case lambdas are pulled out of the small
 * Module extension functions by createOf, which runs an extension in a throwaway module and keeps
 * its only definition; the rest point at existing definition values. The file-level suppression
 * turns off Kotlin's visibility errors for this file, so code here may reference library
 * declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.brilalia.requests

import me.brilalia.api.RequestApi
import me.brilalia.di.InjectionModule
import me.brilalia.requests.chat.RequestChatViewModel
import me.brilalia.requests.create.address.CreateRequestAddressViewModel
import me.brilalia.requests.create.description.CreateRequestDescriptionViewModel
import me.brilalia.requests.create.organisation.CreateRequestOrganisationViewModel
import me.brilalia.requests.create.place.CreateRequestPlaceViewModel
import me.brilalia.requests.create.reason.CreateRequestReasonViewModel
import me.brilalia.requests.create.worktype.CreateRequestWorkTypeViewModel
import me.brilalia.requests.list.RequestsFilterViewModel
import me.brilalia.requests.list.RequestsViewModel
import me.brilalia.requests.manager.RequestManager
import me.brilalia.scenario.UpdateMessagesFromRemoteScenario
import me.brilalia.usecases.AssignExecutorUseCase
import me.brilalia.usecases.CancelRequestUseCase
import me.brilalia.usecases.CheckHasOrganisationUseCase
import me.brilalia.usecases.CheckRequestBetaShownUseCase
import me.brilalia.usecases.CheckUserHasManagementUseCase
import me.brilalia.usecases.CompleteRequestUseCase
import me.brilalia.usecases.CreateRequestUseCase
import me.brilalia.usecases.GetAddressesUseCase
import me.brilalia.usecases.GetExecutorsUseCase
import me.brilalia.usecases.GetLocalChatUseCase
import me.brilalia.usecases.GetPlacesUseCase
import me.brilalia.usecases.GetReasonsRequestUseCase
import me.brilalia.usecases.GetRemoteChatUseCase
import me.brilalia.usecases.GetRequestsUseCase
import me.brilalia.usecases.GetWorkTypesUseCase
import me.brilalia.usecases.RateWorkUseCase
import me.brilalia.usecases.RejectRequestUseCase
import me.brilalia.usecases.SaveChatToDatabaseUseCase
import me.brilalia.usecases.SaveMessageToDatabaseUseCase
import me.brilalia.usecases.SaveRequestBetaShownUseCase
import me.brilalia.usecases.SendMessageUseCase
import me.brilalia.usecases.SendOrganisationUseCase
import me.brilalia.usecases.TakeRequestToWorkUseCase
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Implements InjectionModule and holds no state of its own, so each create call starts from
 * nothing.
 */
object RequestModule : InjectionModule {

    override fun create(): Module = module {
        // Registration is delegated to RequestModuleDefinitions, which receives the module being
        // built; because module {} makes a new Module on every call, repeated create calls yield
        // distinct Module objects.
        RequestModuleDefinitions(this)
    }
}

/**
 * Runs the given Module extension inside a fresh module that is never loaded and returns the
 * factory lambda of its one definition. single() throws NoSuchElementException if the extension
 * registered nothing and IllegalArgumentException if it registered more than one. The cast is
 * unchecked because generics are erased, so a wrong T only surfaces as a ClassCastException where
 * the lambda's result is used. For rateWorkUseCaseDefinition the module holds one single entry,
 * and the returned lambda builds RateWorkUseCase(get()) each time it is invoked on a scope.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> createOf(declaration: Module.() -> Unit): Definition<T> =
    module(moduleDeclaration = declaration).definitions.single().definition as Definition<T>

/**
 * Each createOf call runs once, when this file's top-level properties are first initialized, and
 * yields only the constructor lambda: the singleton scoping of the original single block stays in
 * the discarded module, so whatever registers these values decides whether they behave as single
 * or factory. Every get() inside still resolves against the scope the lambda is invoked on.
 */
internal val requestApiCreate: Definition<RequestApi> = createOf { requestApiDefinition() }
internal val getRequestsUseCaseCreate: Definition<GetRequestsUseCase> = createOf { getRequestsUseCaseDefinition() }
internal val sendMessageUseCaseCreate: Definition<SendMessageUseCase> = createOf { sendMessageUseCaseDefinition() }
internal val rateWorkUseCaseCreate: Definition<RateWorkUseCase> = createOf { rateWorkUseCaseDefinition() }
internal val checkHasOrganisationUseCaseCreate: Definition<CheckHasOrganisationUseCase> = createOf { checkHasOrganisationUseCaseDefinition() }
internal val sendOrganisationUseCaseCreate: Definition<SendOrganisationUseCase> = createOf { sendOrganisationUseCaseDefinition() }
internal val takeRequestToWorkUseCaseCreate: Definition<TakeRequestToWorkUseCase> = createOf { takeRequestToWorkUseCaseDefinition() }
internal val completeRequestUseCaseCreate: Definition<CompleteRequestUseCase> = createOf { completeRequestUseCaseDefinition() }
internal val rejectRequestUseCaseCreate: Definition<RejectRequestUseCase> = createOf { rejectRequestUseCaseDefinition() }
internal val cancelRequestUseCaseCreate: Definition<CancelRequestUseCase> = createOf { cancelRequestUseCaseDefinition() }
internal val checkUserHasManagementUseCaseCreate: Definition<CheckUserHasManagementUseCase> = createOf { checkUserHasManagementUseCaseDefinition() }
internal val getLocalChatUseCaseCreate: Definition<GetLocalChatUseCase> = createOf { getLocalChatUseCaseDefinition() }
internal val saveChatToDatabaseUseCaseCreate: Definition<SaveChatToDatabaseUseCase> = createOf { saveChatToDatabaseUseCaseDefinition() }
internal val updateMessagesFromRemoteScenarioCreate: Definition<UpdateMessagesFromRemoteScenario> = createOf { updateMessagesFromRemoteScenarioDefinition() }
internal val saveMessageToDatabaseUseCaseCreate: Definition<SaveMessageToDatabaseUseCase> = createOf { saveMessageToDatabaseUseCaseDefinition() }
internal val checkRequestBetaShownUseCaseCreate: Definition<CheckRequestBetaShownUseCase> = createOf { checkRequestBetaShownUseCaseDefinition() }
internal val saveRequestBetaShownUseCaseCreate: Definition<SaveRequestBetaShownUseCase> = createOf { saveRequestBetaShownUseCaseDefinition() }
internal val getExecutorsUseCaseCreate: Definition<GetExecutorsUseCase> = createOf { getExecutorsUseCaseDefinition() }
internal val assignExecutorUseCaseCreate: Definition<AssignExecutorUseCase> = createOf { assignExecutorUseCaseDefinition() }

/**
 * These entries take existing Definition values directly instead of going through createOf, so no
 * temporary module is built and the declared types let the compiler check them.
 */
internal val getAddressesUseCaseCreate: Definition<GetAddressesUseCase> = GetAddressesUseCaseDefinition
internal val getPlacesUseCaseCreate: Definition<GetPlacesUseCase> = GetPlacesUseCaseDefinition
internal val requestManagerCreate: Definition<RequestManager> = RequestManagerDefinition
internal val getWorkTypesUseCaseCreate: Definition<GetWorkTypesUseCase> = GetWorkTypesDefinition
internal val getReasonsRequestUseCaseCreate: Definition<GetReasonsRequestUseCase> = GetReasonsRequestDefinition
internal val createRequestUseCaseCreate: Definition<CreateRequestUseCase> = CreateRequestDefinition
internal val getRemoteChatUseCaseCreate: Definition<GetRemoteChatUseCase> = GetRemoteChatDefinition

/**
 * View-model factories use the same direct assignment, one per view-model class imported above.
 */
internal val requestsViewModelCreate: Definition<RequestsViewModel> = RequestsViewModelDefinition
internal val createRequestAddressViewModelCreate: Definition<CreateRequestAddressViewModel> = CreateRequestAddressViewModelDefinition
internal val createRequestPlaceViewModelCreate: Definition<CreateRequestPlaceViewModel> = CreateRequestPlaceViewModelDefinition
internal val createRequestWorkTypeViewModelCreate: Definition<CreateRequestWorkTypeViewModel> = CreateRequestWorkTypeViewModelDefinition
internal val createRequestReasonViewModelCreate: Definition<CreateRequestReasonViewModel> = CreateRequestReasonViewModelDefinition
internal val createRequestDescriptionViewModelCreate: Definition<CreateRequestDescriptionViewModel> = CreateRequestDescriptionViewModelDefinition
internal val requestChatViewModelCreate: Definition<RequestChatViewModel> = RequestChatViewModelDefinition
internal val createRequestOrganisationViewModelCreate: Definition<CreateRequestOrganisationViewModel> = CreateRequestOrganisationViewModelDefinition
internal val requestsFilterViewModelCreate: Definition<RequestsFilterViewModel> = RequestsFilterViewModelDefinition
