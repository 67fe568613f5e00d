/*
 * Declares the payment feature's dependency-injection graph by building each Koin BeanDefinition
 * directly and adding it to the module's definition set, rather than through the single and
 * viewModel DSL helpers. One invocation registers 34 singletons in the root scope: two API clients
 * and 32 use cases. It then registers 13 view-model factories, each flagged for Android ViewModel
 * handling. Every definition gets its instance from a matching `...Definition` object that Koin
 * calls when the type is first resolved. The suppression on this line lets the file reach
 * declarations that are not normally visible from here, such as kotlin.jvm.internal.Lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.brilalia.payment

import kotlin.jvm.internal.Lambda

import me.brilalia.api.DictionariesApi
import me.brilalia.api.PaymentApi
import me.brilalia.payment.bill.PaymentBillViewModel
import me.brilalia.payment.frequent.PaymentFrequentViewModel
import me.brilalia.payment.history.PaymentHistoryViewModel
import me.brilalia.payment.housecard.HouseCardCityViewModel
import me.brilalia.payment.housecard.HouseCardHouseViewModel
import me.brilalia.payment.housecard.HouseCardPaymentViewModel
import me.brilalia.payment.housecard.HouseCardStreetViewModel
import me.brilalia.payment.info.PaymentInfoViewModel
import me.brilalia.payment.list.PaymentListViewModel
import me.brilalia.payment.pay.PaymentPayViewModel
import me.brilalia.payment.voting.PaymentVotingInfoViewModel
import me.brilalia.payment.voting.PaymentVotingPayViewModel
import me.brilalia.payment.webview.PaymentWebViewViewModel
import me.brilalia.usecases.CheckElectronicVotePaymentStateUseCase
import me.brilalia.usecases.CheckElectronicVotingFailedUseCase
import me.brilalia.usecases.CheckElectronicVotingSuccessUseCase
import me.brilalia.usecases.CheckHouseCardFailedUseCase
import me.brilalia.usecases.CheckHouseCardPaymentErrorStateUseCase
import me.brilalia.usecases.CheckHouseCardPaymentSuccessStateUseCase
import me.brilalia.usecases.CheckHouseCardSuccessUseCase
import me.brilalia.usecases.CheckPaymentFailedUseCase
import me.brilalia.usecases.CheckPaymentStateUseCase
import me.brilalia.usecases.CheckPaymentSuccessUseCase
import me.brilalia.usecases.CreatePropertyDataUseCase
import me.brilalia.usecases.DeleteFrequentUseCase
import me.brilalia.usecases.GetAccountUseCase
import me.brilalia.usecases.GetBillUseCase
import me.brilalia.usecases.GetBillsUseCase
import me.brilalia.usecases.GetDictionariesUseCase
import me.brilalia.usecases.GetFileUseCase
import me.brilalia.usecases.GetFrequentUseCase
import me.brilalia.usecases.GetOrderIdUseCase
import me.brilalia.usecases.GetPaymentFrameUseCase
import me.brilalia.usecases.GetPaymentHistoryDetailUseCase
import me.brilalia.usecases.GetPaymentHistoryUseCase
import me.brilalia.usecases.GetPaymentUseCase
import me.brilalia.usecases.GetPaymentVotingInfoUseCase
import me.brilalia.usecases.PayElectronicVoteUseCase
import me.brilalia.usecases.PayHouseCardUseCase
import me.brilalia.usecases.PayUseCase
import me.brilalia.usecases.RenameFrequentUseCase
import me.brilalia.usecases.SaveOrderIdUseCase
import me.brilalia.usecases.SavePaymentFailedUseCase
import me.brilalia.usecases.SavePaymentFrameUseCase
import me.brilalia.usecases.SavePaymentSuccessUseCase

import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.bind

// Registers the payment APIs and use cases as singletons and the payment screens' view models as factories.
internal object PaymentModuleDefinitions : Lambda<Unit>(1), Function1<Module, Unit> {
  /**
   * Koin calls this once with the module being declared. All registration happens as side effects
   * on module.definitions, and nothing is returned. Each definition is built with a null qualifier
   * and an empty secondary-type list, so it is looked up by its primary class alone. Adding a
   * second definition for a class already in the set would collide with the first one, unless
   * overriding is enabled.
   */
  override fun invoke(module: Module) {
    // makeOptions(false, false) combines its arguments with the module's own flags, so the result
    // follows whatever createdAtStart and override values the module itself was declared with. For
    // example, a module built with createdAtStart = true still gets eager singletons here.
    var definition: BeanDefinition<*> = BeanDefinition( module.rootScope, DictionariesApi::class, null, DictionariesApiDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    // The set keeps the definition object itself, so later calls on the same reference, such as
    // bind, change the registered entry.
    module.definitions.addDefinition(definition)
    // bind adds DictionariesApi to the definition's secondary types, and lookups by that class
    // also match this entry. Here the bound class is the same as the primary class.
    definition.bind(DictionariesApi::class)
    // `definition` is only a reusable local reference. Reassigning it leaves the previous
    // BeanDefinition in the module's set.
    definition = BeanDefinition( module.rootScope, PaymentApi::class, null, PaymentApiDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // PaymentApi gets the same primary-plus-bind treatment as DictionariesApi. None of the use
    // cases below are bound to extra types.
    definition.bind(PaymentApi::class)
    // From here to the electronic-vote state check, every use case is a Kind.Single in the root
    // scope. Each is built at most once per Koin instance and then shared by every consumer,
    // including the short-lived view models registered further down.
    definition = BeanDefinition( module.rootScope, GetDictionariesUseCase::class, null, GetDictionariesUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // Argument order matters to the constructor: scope, primary class, qualifier, definition
    // function, kind, secondary types, then options. Swapping the class and its `...Definition`
    // object would register an instance under the wrong type.
    definition = BeanDefinition( module.rootScope, GetAccountUseCase::class, null, GetAccountUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetBillsUseCase::class, null, GetBillsUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetBillUseCase::class, null, GetBillUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetPaymentUseCase::class, null, GetPaymentUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // A shared singleton means any state kept inside PayUseCase is seen by every screen that
    // resolves it.
    definition = BeanDefinition( module.rootScope, PayUseCase::class, null, PayUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetFrequentUseCase::class, null, GetFrequentUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, RenameFrequentUseCase::class, null, RenameFrequentUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, DeleteFrequentUseCase::class, null, DeleteFrequentUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetPaymentHistoryUseCase::class, null, GetPaymentHistoryUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetPaymentHistoryDetailUseCase::class, null, GetPaymentHistoryDetailUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetPaymentVotingInfoUseCase::class, null, GetPaymentVotingInfoUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, PayElectronicVoteUseCase::class, null, PayElectronicVoteUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // The save and check use cases for success and failure are separate singletons. Saving one
    // outcome and checking it later through another therefore works only if both reach the same
    // underlying store through their definitions.
    definition = BeanDefinition( module.rootScope, SavePaymentSuccessUseCase::class, null, SavePaymentSuccessUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, SavePaymentFailedUseCase::class, null, SavePaymentFailedUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckPaymentSuccessUseCase::class, null, CheckPaymentSuccessUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckPaymentFailedUseCase::class, null, CheckPaymentFailedUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // Singletons are created lazily on first resolution, unless the module options make them
    // eager, so creation order here does not decide when the instances are built.
    definition = BeanDefinition( module.rootScope, CheckPaymentStateUseCase::class, null, CheckPaymentStateUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // The frame and order-id use cases come as get/save pairs, each registered as its own
    // singleton under its own class.
    definition = BeanDefinition( module.rootScope, GetPaymentFrameUseCase::class, null, GetPaymentFrameUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, SavePaymentFrameUseCase::class, null, SavePaymentFrameUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, GetOrderIdUseCase::class, null, GetOrderIdUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, SaveOrderIdUseCase::class, null, SaveOrderIdUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // The house-card use cases follow the same pattern as the payment ones: a pay action, success
    // and failure checks, and success and error state checks.
    definition = BeanDefinition( module.rootScope, CreatePropertyDataUseCase::class, null, CreatePropertyDataUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, PayHouseCardUseCase::class, null, PayHouseCardUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckHouseCardSuccessUseCase::class, null, CheckHouseCardSuccessUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckHouseCardFailedUseCase::class, null, CheckHouseCardFailedUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckHouseCardPaymentSuccessStateUseCase::class, null, CheckHouseCardPaymentSuccessStateUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckHouseCardPaymentErrorStateUseCase::class, null, CheckHouseCardPaymentErrorStateUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // GetFileUseCase is registered as a singleton like the others. Its dependencies are whatever
    // its definition object resolves from the root scope.
    definition = BeanDefinition( module.rootScope, GetFileUseCase::class, null, GetFileUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // The electronic-voting checks mirror the payment and house-card ones, and this block ends the
    // singleton section.
    definition = BeanDefinition( module.rootScope, CheckElectronicVotingSuccessUseCase::class, null, CheckElectronicVotingSuccessUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckElectronicVotingFailedUseCase::class, null, CheckElectronicVotingFailedUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    definition = BeanDefinition( module.rootScope, CheckElectronicVotePaymentStateUseCase::class, null, CheckElectronicVotePaymentStateUseCaseDefinition, Kind.Single, emptyList(),  module.makeOptions(false, false))
    module.definitions.addDefinition(definition)
    // View models use Kind.Factory, so Koin builds a new instance on each resolution. Their
    // options come from makeOptions(false) with its default, so createdAtStart is not requested
    // here and only the module's own flag can make them eager.
    definition = BeanDefinition( module.rootScope, PaymentListViewModel::class, null, PaymentListViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    // setIsViewModel marks the definition so that Koin's Android view-model resolution treats it
    // as a ViewModel. This call must follow the construction of the same `definition` reference,
    // before the variable is reassigned.
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, PaymentInfoViewModel::class, null, PaymentInfoViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, PaymentBillViewModel::class, null, PaymentBillViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, PaymentPayViewModel::class, null, PaymentPayViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    // PaymentFrequentViewModel is paired with FrequentViewModelDefinition, whose name does not
    // repeat the class name. Renaming either one must keep this pairing.
    definition = BeanDefinition( module.rootScope, PaymentFrequentViewModel::class, null, FrequentViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, PaymentHistoryViewModel::class, null, PaymentHistoryViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    // The web-view screen's view model is registered the same way as the others, with no
    // qualifier. Two differently configured instances of it cannot be told apart by qualifier.
    definition = BeanDefinition( module.rootScope, PaymentWebViewViewModel::class, null, PaymentWebViewViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    // The voting info and voting pay view models are registered as two separate factories, so each
    // screen gets its own instance rather than a shared one.
    definition = BeanDefinition( module.rootScope, PaymentVotingInfoViewModel::class, null, PaymentVotingInfoViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, PaymentVotingPayViewModel::class, null, PaymentVotingPayViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    // The house-card city, street, house and payment view models follow as four separate
    // factories, one for each screen in that flow.
    definition = BeanDefinition( module.rootScope, HouseCardCityViewModel::class, null, HouseCardCityViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, HouseCardStreetViewModel::class, null, HouseCardStreetViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    definition = BeanDefinition( module.rootScope, HouseCardHouseViewModel::class, null, HouseCardHouseViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    definition.setIsViewModel()
    // This last registration finishes the module, giving 47 definitions in total: 34 singles and
    // 13 factories.
    definition = BeanDefinition( module.rootScope, HouseCardPaymentViewModel::class, null, HouseCardPaymentViewModelDefinition, Kind.Factory, emptyList(),  module.makeOptions(false))
    module.definitions.addDefinition(definition)
    // Every definition created in this method is reachable through module.definitions once invoke
    // returns.
    definition.setIsViewModel()
  }
}
