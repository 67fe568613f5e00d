/*
 * Koin module for the ERC feature. It builds the ERC API client from the authorized Retrofit
 * instance and registers use cases and a manager as singletons. It also registers view models,
 * which Koin creates per owner. Each get() is resolved by the parameter type it fills, so every
 * dependency needs a definition here or in another loaded module.
 */
package me.brilalia.erc

import me.brilalia.api.ErcApi
import me.brilalia.di.InjectionModule
import me.brilalia.erc.add.account.AddErcAccountViewModel
import me.brilalia.erc.add.account.ErcConfirmationViewModel
import me.brilalia.erc.add.address.AddErcAddressViewModel
import me.brilalia.erc.add.email.AddErcEmailViewModel
import me.brilalia.erc.add.signature.AddErcSignatureViewModel
import me.brilalia.erc.document.ErcDocumentViewModel
import me.brilalia.erc.receipts.ErcReceiptsPeriodViewModel
import me.brilalia.erc.receipts.ErcReceiptsViewModel
import me.brilalia.erc.receipts.archive.ErcReceiptsArchiveViewModel
import me.brilalia.erc.status.ErcStatusListViewModel
import me.brilalia.usecases.CheckAddressConfirmationUseCase
import me.brilalia.usecases.GetErcDocumentUseCase
import me.brilalia.usecases.GetErcReceiptDocument
import me.brilalia.usecases.GetErcRequests
import me.brilalia.usecases.GetUserExtendedInfo
import me.brilalia.usecases.SendErcCodeUseCase
import me.brilalia.usecases.SendErcResultsUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object ErcModule : InjectionModule {
    override fun create() = module {

        single {
            // The qualifier must match the name under which a Retrofit instance is registered;
            // otherwise resolving ErcApi fails at runtime.
            val retrofit = get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION"))
            retrofit.create(ErcApi::class.java)
        } bind ErcApi::class

        single { CheckAddressConfirmationUseCase(get()) }
        // As a single, one ErcManager is shared by every definition that requests it, so any state
        // it keeps lasts across screens.
        single { ErcManager() }
        single { GetUserExtendedInfo(get()) }
        single { SendErcCodeUseCase(get()) }
        single { SendErcResultsUseCase(get()) }
        single { GetErcDocumentUseCase(get(), get()) }
        single { GetErcRequests(get()) }
        single { GetErcReceiptDocument(get(), get()) }

        // The number of get() calls must match the constructor's parameters; Koin resolves each
        // one by the parameter's type, in order.
        viewModel { AddErcAddressViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { AddErcEmailViewModel(get(), get()) }
        viewModel { AddErcAccountViewModel(get(), get()) }
        viewModel { ErcConfirmationViewModel(get(), get(), get()) }
        viewModel { AddErcSignatureViewModel(get(), get(), get(), get()) }
        viewModel { ErcDocumentViewModel(get(), get()) }
        viewModel { ErcStatusListViewModel(get(), get(), get()) }
        // A viewModel definition gives each owner its own instance, kept for that owner's
        // lifecycle, unlike the singles above.
        viewModel { ErcReceiptsViewModel(get()) }
        viewModel { ErcReceiptsPeriodViewModel(get(), get()) }
        viewModel { ErcReceiptsArchiveViewModel(get(), get()) }
    }
}
