/*
 * Fills a Koin module with the request feature's dependency definitions by building each
 * BeanDefinition directly, instead of through the single and viewModel DSL. Suppressing
 * INVISIBLE_MEMBER and INVISIBLE_REFERENCE turns off Kotlin's visibility errors for the whole
 * file, so these Koin calls compile; any non-public Koin member reached this way sits outside
 * Koin's public contract. invoke repeats one recipe per type: take a stored factory lambda, build
 * Options, use the root scope qualifier, create a BeanDefinition with a null qualifier and an
 * empty secondary-type list, then add it to module.definitions, with RequestApi alone also getting
 * a bind. Twenty-six types are registered as Kind.Single and nine view models as Kind.Factory, and
 * each view model is also flagged with setIsViewModel. No factory lambda runs inside invoke; each
 * is stored and runs only when Koin is later asked for its type, so the registration order need
 * not follow the dependencies between these types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.brilalia.requests

import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.module.addDefinition
import org.koin.dsl.bind

/**
 * Registers the request feature's singletons (API, use cases, manager, scenario) and its view model factories.
 */
internal object RequestModuleDefinitions : (org.koin.core.module.Module) -> Unit {
	/**
	 * Receives the module under construction and changes its definitions set in place, returning
	 * nothing. Every registration here passes override false, so running invoke twice on one
	 * module makes Koin report a definition conflict instead of quietly replacing the earlier
	 * entry. The same happens when another loaded module also defines one of these classes without
	 * a qualifier.
	 */
	override fun invoke(module: org.koin.core.module.Module) {
		// Holds the RequestApi factory, a Definition that Koin later invokes with the resolving
		// Scope as receiver and the caller's DefinitionParameters. Assigning it to a local does
		// not call it, so nothing about RequestApi is constructed while the module is being
		// filled.
		val requestApiBean: org.koin.core.definition.Definition<me.brilalia.api.RequestApi> = requestApiCreate;
		// Both flags are false. The definition may not override an existing RequestApi entry, and
		// it is not marked for eager creation, so the single instance is made on the first lookup
		// rather than when Koin starts.
		val requestApiOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val requestApiDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		// The root scope qualifier places RequestApi in Koin's root scope, so it is reachable
		// through the global Koin context rather than only inside a named scope.
		val requestApiRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		// An empty list means no extra lookup types at construction time. Koin matches this entry
		// only by the primary class passed to BeanDefinition, not by any interface or supertype
		// that RequestApi might have.
		val requestApiList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		// The positional arguments are scope qualifier, primary type, qualifier, factory, kind,
		// secondary types and options. The null qualifier makes this the unnamed default
		// definition for RequestApi. With Kind.Single, the first lookup runs requestApiCreate and
		// caches the result, so a second and a third lookup return that same object instead of
		// building new ones.
		val requestApiDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.api.RequestApi>(requestApiRootScope, me.brilalia.api.RequestApi::class, null, requestApiBean, org.koin.core.definition.Kind.Single, requestApiList, requestApiOptions);
		// Only this step registers the definition; the BeanDefinition built above is invisible to
		// Koin until it is in module.definitions. The set stores a reference to the object itself,
		// so later changes made through requestApiDefinition still reach the registered entry.
		module.definitions.addDefinition(requestApiDefinition);
		// bind adds RequestApi::class to the secondary types of this one definition. It is the
		// only bind in invoke, so every other type in this module keeps the empty list it was
		// built with and is found only by its own class.
		requestApiDefinition bind me.brilalia.api.RequestApi::class;
		// GetRequestsUseCase starts the run of use-case singletons. Each of them follows the
		// RequestApi recipe exactly, minus the bind, and each takes its factory from a value named
		// after the type with a Create suffix.
		val getRequestsUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetRequestsUseCase> = getRequestsUseCaseCreate;
		// Each block passes its own flags to its own makeOptions call. Changing the arguments of
		// one block, for example to allow override, affects only that type.
		val getRequestsUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getRequestsUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getRequestsUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getRequestsUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		// Kind.Single ties the instance to the Koin container, not to a screen. Every view model
		// that asks for GetRequestsUseCase receives the same object, so any state it keeps is
		// shared among them and outlives individual screens.
		val getRequestsUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetRequestsUseCase>(getRequestsUseCaseRootScope, me.brilalia.usecases.GetRequestsUseCase::class, null, getRequestsUseCaseBean, org.koin.core.definition.Kind.Single, getRequestsUseCaseList, getRequestsUseCaseOptions);
		module.definitions.addDefinition(getRequestsUseCaseDefinition);
		// Adding another type means copying a whole block and renaming everything in it. The
		// generic argument of Definition and BeanDefinition and the ::class argument must name the
		// same class. Leaving out the addDefinition line still compiles but registers nothing.
		val getAddressesUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetAddressesUseCase> = getAddressesUseCaseCreate;
		val getAddressesUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getAddressesUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getAddressesUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getAddressesUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getAddressesUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetAddressesUseCase>(getAddressesUseCaseRootScope, me.brilalia.usecases.GetAddressesUseCase::class, null, getAddressesUseCaseBean, org.koin.core.definition.Kind.Single, getAddressesUseCaseList, getAddressesUseCaseOptions);
		module.definitions.addDefinition(getAddressesUseCaseDefinition);
		// GetPlacesUseCase is built only when it is first requested. Until then its factory lambda
		// has not run, so an error thrown inside that lambda surfaces at lookup time, not while
		// this module is being filled.
		val getPlacesUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetPlacesUseCase> = getPlacesUseCaseCreate;
		val getPlacesUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getPlacesUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getPlacesUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getPlacesUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getPlacesUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetPlacesUseCase>(getPlacesUseCaseRootScope, me.brilalia.usecases.GetPlacesUseCase::class, null, getPlacesUseCaseBean, org.koin.core.definition.Kind.Single, getPlacesUseCaseList, getPlacesUseCaseOptions);
		module.definitions.addDefinition(getPlacesUseCaseDefinition);
		// RequestManager comes from this feature's own manager package instead of the use-case
		// package. It is still registered in exactly the same way: one root-scope instance, kept
		// for as long as the Koin container that loaded this module.
		val requestManagerBean: org.koin.core.definition.Definition<me.brilalia.requests.manager.RequestManager> = requestManagerCreate;
		val requestManagerOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val requestManagerDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val requestManagerRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val requestManagerList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val requestManagerDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.manager.RequestManager>(requestManagerRootScope, me.brilalia.requests.manager.RequestManager::class, null, requestManagerBean, org.koin.core.definition.Kind.Single, requestManagerList, requestManagerOptions);
		module.definitions.addDefinition(requestManagerDefinition);
		// Like every definition here, GetWorkTypesUseCase has a null qualifier, so only one
		// unnamed GetWorkTypesUseCase can exist across all loaded modules. A second variant of the
		// class would need a qualifier in the third BeanDefinition argument.
		val getWorkTypesUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetWorkTypesUseCase> = getWorkTypesUseCaseCreate;
		val getWorkTypesUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getWorkTypesUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getWorkTypesUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getWorkTypesUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getWorkTypesUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetWorkTypesUseCase>(getWorkTypesUseCaseRootScope, me.brilalia.usecases.GetWorkTypesUseCase::class, null, getWorkTypesUseCaseBean, org.koin.core.definition.Kind.Single, getWorkTypesUseCaseList, getWorkTypesUseCaseOptions);
		module.definitions.addDefinition(getWorkTypesUseCaseDefinition);
		val getReasonsRequestUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetReasonsRequestUseCase> = getReasonsRequestUseCaseCreate;
		val getReasonsRequestUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getReasonsRequestUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getReasonsRequestUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getReasonsRequestUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getReasonsRequestUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetReasonsRequestUseCase>(getReasonsRequestUseCaseRootScope, me.brilalia.usecases.GetReasonsRequestUseCase::class, null, getReasonsRequestUseCaseBean, org.koin.core.definition.Kind.Single, getReasonsRequestUseCaseList, getReasonsRequestUseCaseOptions);
		module.definitions.addDefinition(getReasonsRequestUseCaseDefinition);
		val createRequestUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.CreateRequestUseCase> = createRequestUseCaseCreate;
		val createRequestUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val createRequestUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.CreateRequestUseCase>(createRequestUseCaseRootScope, me.brilalia.usecases.CreateRequestUseCase::class, null, createRequestUseCaseBean, org.koin.core.definition.Kind.Single, createRequestUseCaseList, createRequestUseCaseOptions);
		module.definitions.addDefinition(createRequestUseCaseDefinition);
		// GetRemoteChatUseCase here and GetLocalChatUseCase further down are separate definitions
		// of separate classes. Koin treats them independently, so each is created on its own first
		// lookup and resolving one never builds the other.
		val getRemoteChatUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetRemoteChatUseCase> = getRemoteChatUseCaseCreate;
		val getRemoteChatUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getRemoteChatUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getRemoteChatUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getRemoteChatUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getRemoteChatUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetRemoteChatUseCase>(getRemoteChatUseCaseRootScope, me.brilalia.usecases.GetRemoteChatUseCase::class, null, getRemoteChatUseCaseBean, org.koin.core.definition.Kind.Single, getRemoteChatUseCaseList, getRemoteChatUseCaseOptions);
		module.definitions.addDefinition(getRemoteChatUseCaseDefinition);
		// SendMessageUseCase is built the first time any resolver asks for it, whichever screen
		// that is. Later screens reuse that instance even after the first screen has gone.
		val sendMessageUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.SendMessageUseCase> = sendMessageUseCaseCreate;
		val sendMessageUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val sendMessageUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val sendMessageUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val sendMessageUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val sendMessageUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.SendMessageUseCase>(sendMessageUseCaseRootScope, me.brilalia.usecases.SendMessageUseCase::class, null, sendMessageUseCaseBean, org.koin.core.definition.Kind.Single, sendMessageUseCaseList, sendMessageUseCaseOptions);
		module.definitions.addDefinition(sendMessageUseCaseDefinition);
		val rateWorkUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.RateWorkUseCase> = rateWorkUseCaseCreate;
		val rateWorkUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val rateWorkUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val rateWorkUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val rateWorkUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val rateWorkUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.RateWorkUseCase>(rateWorkUseCaseRootScope, me.brilalia.usecases.RateWorkUseCase::class, null, rateWorkUseCaseBean, org.koin.core.definition.Kind.Single, rateWorkUseCaseList, rateWorkUseCaseOptions);
		module.definitions.addDefinition(rateWorkUseCaseDefinition);
		val checkHasOrganisationUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.CheckHasOrganisationUseCase> = checkHasOrganisationUseCaseCreate;
		val checkHasOrganisationUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val checkHasOrganisationUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val checkHasOrganisationUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val checkHasOrganisationUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val checkHasOrganisationUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.CheckHasOrganisationUseCase>(checkHasOrganisationUseCaseRootScope, me.brilalia.usecases.CheckHasOrganisationUseCase::class, null, checkHasOrganisationUseCaseBean, org.koin.core.definition.Kind.Single, checkHasOrganisationUseCaseList, checkHasOrganisationUseCaseOptions);
		module.definitions.addDefinition(checkHasOrganisationUseCaseDefinition);
		val sendOrganisationUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.SendOrganisationUseCase> = sendOrganisationUseCaseCreate;
		val sendOrganisationUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val sendOrganisationUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val sendOrganisationUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val sendOrganisationUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val sendOrganisationUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.SendOrganisationUseCase>(sendOrganisationUseCaseRootScope, me.brilalia.usecases.SendOrganisationUseCase::class, null, sendOrganisationUseCaseBean, org.koin.core.definition.Kind.Single, sendOrganisationUseCaseList, sendOrganisationUseCaseOptions);
		module.definitions.addDefinition(sendOrganisationUseCaseDefinition);
		// This block and the next three register TakeRequestToWorkUseCase, CompleteRequestUseCase,
		// RejectRequestUseCase and CancelRequestUseCase as four independent singletons. Because
		// creation is lazy, a screen that resolves only one of them never causes the other three
		// to be built.
		val takeRequestToWorkUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.TakeRequestToWorkUseCase> = takeRequestToWorkUseCaseCreate;
		val takeRequestToWorkUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val takeRequestToWorkUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val takeRequestToWorkUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val takeRequestToWorkUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val takeRequestToWorkUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.TakeRequestToWorkUseCase>(takeRequestToWorkUseCaseRootScope, me.brilalia.usecases.TakeRequestToWorkUseCase::class, null, takeRequestToWorkUseCaseBean, org.koin.core.definition.Kind.Single, takeRequestToWorkUseCaseList, takeRequestToWorkUseCaseOptions);
		module.definitions.addDefinition(takeRequestToWorkUseCaseDefinition);
		val completeRequestUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.CompleteRequestUseCase> = completeRequestUseCaseCreate;
		val completeRequestUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val completeRequestUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val completeRequestUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val completeRequestUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val completeRequestUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.CompleteRequestUseCase>(completeRequestUseCaseRootScope, me.brilalia.usecases.CompleteRequestUseCase::class, null, completeRequestUseCaseBean, org.koin.core.definition.Kind.Single, completeRequestUseCaseList, completeRequestUseCaseOptions);
		module.definitions.addDefinition(completeRequestUseCaseDefinition);
		// RejectRequestUseCase and CancelRequestUseCase are distinct classes with distinct
		// definitions. Koin matches by class, so neither ever stands in for the other, even though
		// their blocks are otherwise identical.
		val rejectRequestUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.RejectRequestUseCase> = rejectRequestUseCaseCreate;
		val rejectRequestUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val rejectRequestUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val rejectRequestUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val rejectRequestUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val rejectRequestUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.RejectRequestUseCase>(rejectRequestUseCaseRootScope, me.brilalia.usecases.RejectRequestUseCase::class, null, rejectRequestUseCaseBean, org.koin.core.definition.Kind.Single, rejectRequestUseCaseList, rejectRequestUseCaseOptions);
		module.definitions.addDefinition(rejectRequestUseCaseDefinition);
		val cancelRequestUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.CancelRequestUseCase> = cancelRequestUseCaseCreate;
		val cancelRequestUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val cancelRequestUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val cancelRequestUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val cancelRequestUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val cancelRequestUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.CancelRequestUseCase>(cancelRequestUseCaseRootScope, me.brilalia.usecases.CancelRequestUseCase::class, null, cancelRequestUseCaseBean, org.koin.core.definition.Kind.Single, cancelRequestUseCaseList, cancelRequestUseCaseOptions);
		module.definitions.addDefinition(cancelRequestUseCaseDefinition);
		// CheckUserHasManagementUseCase is registered with override false. Putting a different
		// implementation in its place, for example in a test setup, therefore needs a definition
		// that has override enabled; a plain second definition for this class would conflict with
		// this one.
		val checkUserHasManagementUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.CheckUserHasManagementUseCase> = checkUserHasManagementUseCaseCreate;
		val checkUserHasManagementUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val checkUserHasManagementUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val checkUserHasManagementUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val checkUserHasManagementUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val checkUserHasManagementUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.CheckUserHasManagementUseCase>(checkUserHasManagementUseCaseRootScope, me.brilalia.usecases.CheckUserHasManagementUseCase::class, null, checkUserHasManagementUseCaseBean, org.koin.core.definition.Kind.Single, checkUserHasManagementUseCaseList, checkUserHasManagementUseCaseOptions);
		module.definitions.addDefinition(checkUserHasManagementUseCaseDefinition);
		// GetLocalChatUseCase completes the pair with GetRemoteChatUseCase. Both are root-scope
		// singletons, so the local and the remote use case each exist once per Koin container.
		val getLocalChatUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetLocalChatUseCase> = getLocalChatUseCaseCreate;
		val getLocalChatUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getLocalChatUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getLocalChatUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getLocalChatUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getLocalChatUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetLocalChatUseCase>(getLocalChatUseCaseRootScope, me.brilalia.usecases.GetLocalChatUseCase::class, null, getLocalChatUseCaseBean, org.koin.core.definition.Kind.Single, getLocalChatUseCaseList, getLocalChatUseCaseOptions);
		module.definitions.addDefinition(getLocalChatUseCaseDefinition);
		// SaveChatToDatabaseUseCase and SaveMessageToDatabaseUseCase, two blocks further on, are
		// separate singletons with the scenario registered between them. That placement has no
		// effect on resolution, because Koin looks definitions up by class and qualifier, not by
		// position.
		val saveChatToDatabaseUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.SaveChatToDatabaseUseCase> = saveChatToDatabaseUseCaseCreate;
		val saveChatToDatabaseUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val saveChatToDatabaseUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val saveChatToDatabaseUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val saveChatToDatabaseUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val saveChatToDatabaseUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.SaveChatToDatabaseUseCase>(saveChatToDatabaseUseCaseRootScope, me.brilalia.usecases.SaveChatToDatabaseUseCase::class, null, saveChatToDatabaseUseCaseBean, org.koin.core.definition.Kind.Single, saveChatToDatabaseUseCaseList, saveChatToDatabaseUseCaseOptions);
		module.definitions.addDefinition(saveChatToDatabaseUseCaseDefinition);
		// The scenario is registered the same way as the use cases: Kind.Single in the root scope,
		// with no qualifier or secondary types. It can only be resolved by its own class,
		// me.brilalia.scenario.UpdateMessagesFromRemoteScenario.
		val updateMessagesFromRemoteScenarioBean: org.koin.core.definition.Definition<me.brilalia.scenario.UpdateMessagesFromRemoteScenario> = updateMessagesFromRemoteScenarioCreate;
		val updateMessagesFromRemoteScenarioOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val updateMessagesFromRemoteScenarioDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val updateMessagesFromRemoteScenarioRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val updateMessagesFromRemoteScenarioList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val updateMessagesFromRemoteScenarioDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.scenario.UpdateMessagesFromRemoteScenario>(updateMessagesFromRemoteScenarioRootScope, me.brilalia.scenario.UpdateMessagesFromRemoteScenario::class, null, updateMessagesFromRemoteScenarioBean, org.koin.core.definition.Kind.Single, updateMessagesFromRemoteScenarioList, updateMessagesFromRemoteScenarioOptions);
		module.definitions.addDefinition(updateMessagesFromRemoteScenarioDefinition);
		val saveMessageToDatabaseUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.SaveMessageToDatabaseUseCase> = saveMessageToDatabaseUseCaseCreate;
		val saveMessageToDatabaseUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val saveMessageToDatabaseUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val saveMessageToDatabaseUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val saveMessageToDatabaseUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val saveMessageToDatabaseUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.SaveMessageToDatabaseUseCase>(saveMessageToDatabaseUseCaseRootScope, me.brilalia.usecases.SaveMessageToDatabaseUseCase::class, null, saveMessageToDatabaseUseCaseBean, org.koin.core.definition.Kind.Single, saveMessageToDatabaseUseCaseList, saveMessageToDatabaseUseCaseOptions);
		module.definitions.addDefinition(saveMessageToDatabaseUseCaseDefinition);
		// CheckRequestBetaShownUseCase and its Save counterpart below are both singletons. Each is
		// created once per container, so both instances persist from screen to screen and whatever
		// they hold is not reset when a screen closes.
		val checkRequestBetaShownUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.CheckRequestBetaShownUseCase> = checkRequestBetaShownUseCaseCreate;
		val checkRequestBetaShownUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val checkRequestBetaShownUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val checkRequestBetaShownUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val checkRequestBetaShownUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val checkRequestBetaShownUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.CheckRequestBetaShownUseCase>(checkRequestBetaShownUseCaseRootScope, me.brilalia.usecases.CheckRequestBetaShownUseCase::class, null, checkRequestBetaShownUseCaseBean, org.koin.core.definition.Kind.Single, checkRequestBetaShownUseCaseList, checkRequestBetaShownUseCaseOptions);
		module.definitions.addDefinition(checkRequestBetaShownUseCaseDefinition);
		val saveRequestBetaShownUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.SaveRequestBetaShownUseCase> = saveRequestBetaShownUseCaseCreate;
		val saveRequestBetaShownUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val saveRequestBetaShownUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val saveRequestBetaShownUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val saveRequestBetaShownUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val saveRequestBetaShownUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.SaveRequestBetaShownUseCase>(saveRequestBetaShownUseCaseRootScope, me.brilalia.usecases.SaveRequestBetaShownUseCase::class, null, saveRequestBetaShownUseCaseBean, org.koin.core.definition.Kind.Single, saveRequestBetaShownUseCaseList, saveRequestBetaShownUseCaseOptions);
		module.definitions.addDefinition(saveRequestBetaShownUseCaseDefinition);
		// GetExecutorsUseCase and AssignExecutorUseCase close the run of singletons. Everything
		// registered after AssignExecutorUseCase is a view model factory.
		val getExecutorsUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.GetExecutorsUseCase> = getExecutorsUseCaseCreate;
		val getExecutorsUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val getExecutorsUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val getExecutorsUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val getExecutorsUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val getExecutorsUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.GetExecutorsUseCase>(getExecutorsUseCaseRootScope, me.brilalia.usecases.GetExecutorsUseCase::class, null, getExecutorsUseCaseBean, org.koin.core.definition.Kind.Single, getExecutorsUseCaseList, getExecutorsUseCaseOptions);
		module.definitions.addDefinition(getExecutorsUseCaseDefinition);
		val assignExecutorUseCaseBean: org.koin.core.definition.Definition<me.brilalia.usecases.AssignExecutorUseCase> = assignExecutorUseCaseCreate;
		val assignExecutorUseCaseOptions: org.koin.core.definition.Options = module.makeOptions(false, false);
		val assignExecutorUseCaseDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val assignExecutorUseCaseRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val assignExecutorUseCaseList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val assignExecutorUseCaseDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.usecases.AssignExecutorUseCase>(assignExecutorUseCaseRootScope, me.brilalia.usecases.AssignExecutorUseCase::class, null, assignExecutorUseCaseBean, org.koin.core.definition.Kind.Single, assignExecutorUseCaseList, assignExecutorUseCaseOptions);
		module.definitions.addDefinition(assignExecutorUseCaseDefinition);
		// From here on every definition is a view model: nine in all, each with Kind.Factory and
		// each marked with setIsViewModel right after it is added.
		val requestsViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.list.RequestsViewModel> = requestsViewModelCreate;
		// Only the override flag is passed here, and the second makeOptions parameter takes its
		// default. The singleton blocks, by contrast, pass false for it explicitly.
		val requestsViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val requestsViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val requestsViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val requestsViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		// Kind.Factory makes Koin run requestsViewModelCreate on every resolution instead of
		// caching the result, so keeping one RequestsViewModel across configuration changes is
		// left to the owner's ViewModelStore. Registering it as Kind.Single would hand one
		// instance to every owner, including an instance that a previous owner had already
		// cleared.
		val requestsViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.list.RequestsViewModel>(requestsViewModelRootScope, me.brilalia.requests.list.RequestsViewModel::class, null, requestsViewModelBean, org.koin.core.definition.Kind.Factory, requestsViewModelList, requestsViewModelOptions);
		module.definitions.addDefinition(requestsViewModelDefinition);
		// setIsViewModel tags the already-added definition as a ViewModel entry for Koin's Android
		// support. It edits the same object held in module.definitions, so calling it after
		// addDefinition still takes effect.
		requestsViewModelDefinition.setIsViewModel();
		// The create-request flow has one view model per step: address here, then place, work
		// type, reason, description and organisation. Each is its own factory, so Koin never gives
		// two steps the same instance, and data passed between steps cannot travel through a view
		// model instance that Koin shares.
		val createRequestAddressViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.create.address.CreateRequestAddressViewModel> = createRequestAddressViewModelCreate;
		val createRequestAddressViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val createRequestAddressViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestAddressViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestAddressViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestAddressViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.create.address.CreateRequestAddressViewModel>(createRequestAddressViewModelRootScope, me.brilalia.requests.create.address.CreateRequestAddressViewModel::class, null, createRequestAddressViewModelBean, org.koin.core.definition.Kind.Factory, createRequestAddressViewModelList, createRequestAddressViewModelOptions);
		module.definitions.addDefinition(createRequestAddressViewModelDefinition);
		// A new view model block that left out this call would still register the factory, but it
		// would lack the view-model tag that the other eight view model definitions carry.
		createRequestAddressViewModelDefinition.setIsViewModel();
		// Example for a factory view model: one screen resolving CreateRequestPlaceViewModel twice
		// through the same ViewModelStore gets one instance, while two screens with separate
		// stores get two distinct objects.
		val createRequestPlaceViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.create.place.CreateRequestPlaceViewModel> = createRequestPlaceViewModelCreate;
		val createRequestPlaceViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val createRequestPlaceViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestPlaceViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestPlaceViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestPlaceViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.create.place.CreateRequestPlaceViewModel>(createRequestPlaceViewModelRootScope, me.brilalia.requests.create.place.CreateRequestPlaceViewModel::class, null, createRequestPlaceViewModelBean, org.koin.core.definition.Kind.Factory, createRequestPlaceViewModelList, createRequestPlaceViewModelOptions);
		module.definitions.addDefinition(createRequestPlaceViewModelDefinition);
		createRequestPlaceViewModelDefinition.setIsViewModel();
		val createRequestWorkTypeViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.create.worktype.CreateRequestWorkTypeViewModel> = createRequestWorkTypeViewModelCreate;
		// This uses the same one-argument makeOptions call as the other view models, so none of
		// the nine can override an existing definition of its own class.
		val createRequestWorkTypeViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val createRequestWorkTypeViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestWorkTypeViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestWorkTypeViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestWorkTypeViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.create.worktype.CreateRequestWorkTypeViewModel>(createRequestWorkTypeViewModelRootScope, me.brilalia.requests.create.worktype.CreateRequestWorkTypeViewModel::class, null, createRequestWorkTypeViewModelBean, org.koin.core.definition.Kind.Factory, createRequestWorkTypeViewModelList, createRequestWorkTypeViewModelOptions);
		module.definitions.addDefinition(createRequestWorkTypeViewModelDefinition);
		createRequestWorkTypeViewModelDefinition.setIsViewModel();
		val createRequestReasonViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.create.reason.CreateRequestReasonViewModel> = createRequestReasonViewModelCreate;
		val createRequestReasonViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val createRequestReasonViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestReasonViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestReasonViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestReasonViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.create.reason.CreateRequestReasonViewModel>(createRequestReasonViewModelRootScope, me.brilalia.requests.create.reason.CreateRequestReasonViewModel::class, null, createRequestReasonViewModelBean, org.koin.core.definition.Kind.Factory, createRequestReasonViewModelList, createRequestReasonViewModelOptions);
		module.definitions.addDefinition(createRequestReasonViewModelDefinition);
		createRequestReasonViewModelDefinition.setIsViewModel();
		val createRequestDescriptionViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.create.description.CreateRequestDescriptionViewModel> = createRequestDescriptionViewModelCreate;
		val createRequestDescriptionViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val createRequestDescriptionViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestDescriptionViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestDescriptionViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestDescriptionViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.create.description.CreateRequestDescriptionViewModel>(createRequestDescriptionViewModelRootScope, me.brilalia.requests.create.description.CreateRequestDescriptionViewModel::class, null, createRequestDescriptionViewModelBean, org.koin.core.definition.Kind.Factory, createRequestDescriptionViewModelList, createRequestDescriptionViewModelOptions);
		module.definitions.addDefinition(createRequestDescriptionViewModelDefinition);
		createRequestDescriptionViewModelDefinition.setIsViewModel();
		// The chat use cases and the scenario above are singletons, but RequestChatViewModel is a
		// factory. Each chat screen owner therefore gets a fresh view model, while any use case
		// that view model resolves is the shared instance.
		val requestChatViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.chat.RequestChatViewModel> = requestChatViewModelCreate;
		val requestChatViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val requestChatViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val requestChatViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val requestChatViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val requestChatViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.chat.RequestChatViewModel>(requestChatViewModelRootScope, me.brilalia.requests.chat.RequestChatViewModel::class, null, requestChatViewModelBean, org.koin.core.definition.Kind.Factory, requestChatViewModelList, requestChatViewModelOptions);
		module.definitions.addDefinition(requestChatViewModelDefinition);
		requestChatViewModelDefinition.setIsViewModel();
		val createRequestOrganisationViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.create.organisation.CreateRequestOrganisationViewModel> = createRequestOrganisationViewModelCreate;
		val createRequestOrganisationViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val createRequestOrganisationViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val createRequestOrganisationViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val createRequestOrganisationViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val createRequestOrganisationViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.create.organisation.CreateRequestOrganisationViewModel>(createRequestOrganisationViewModelRootScope, me.brilalia.requests.create.organisation.CreateRequestOrganisationViewModel::class, null, createRequestOrganisationViewModelBean, org.koin.core.definition.Kind.Factory, createRequestOrganisationViewModelList, createRequestOrganisationViewModelOptions);
		module.definitions.addDefinition(createRequestOrganisationViewModelDefinition);
		createRequestOrganisationViewModelDefinition.setIsViewModel();
		// RequestsFilterViewModel and RequestsViewModel come from the same list package but are
		// separate factories. Koin never returns one of them for a lookup of the other, so any
		// link between the filter and the list is made outside these registrations.
		val requestsFilterViewModelBean: org.koin.core.definition.Definition<me.brilalia.requests.list.RequestsFilterViewModel> = requestsFilterViewModelCreate;
		val requestsFilterViewModelOptions: org.koin.core.definition.Options = module.makeOptions(false);
		val requestsFilterViewModelDefinitions: org.koin.core.definition.Definitions = org.koin.core.definition.Definitions;
		val requestsFilterViewModelRootScope: org.koin.core.qualifier.Qualifier = module.rootScope;
		val requestsFilterViewModelList: kotlin.collections.List<kotlin.reflect.KClass<*>> = kotlin.collections.emptyList();
		val requestsFilterViewModelDefinition = org.koin.core.definition.BeanDefinition<me.brilalia.requests.list.RequestsFilterViewModel>(requestsFilterViewModelRootScope, me.brilalia.requests.list.RequestsFilterViewModel::class, null, requestsFilterViewModelBean, org.koin.core.definition.Kind.Factory, requestsFilterViewModelList, requestsFilterViewModelOptions);
		module.definitions.addDefinition(requestsFilterViewModelDefinition);
		// This last setIsViewModel call ends invoke. The module then holds all 35 definitions, and
		// none of their factories has run yet.
		requestsFilterViewModelDefinition.setIsViewModel();
	}
}
