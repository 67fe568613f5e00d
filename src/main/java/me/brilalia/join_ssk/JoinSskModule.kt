/*
 * Registers the join-SSK feature's dependencies with Koin: the JoinSskApi built by Retrofit, seven
 * use cases as singletons, and six view models. Each get() resolves a constructor argument by its
 * type when the definition is first created. Every type asked for must therefore be registered
 * here or in another loaded module. OrganisationEditViewModel is the only definition that also
 * needs a value from the caller.
 */
package me.brilalia.join_ssk

import me.brilalia.di.InjectionModule
import me.brilalia.join_ssk.api.JoinSskApi
import me.brilalia.join_ssk.main.JoinSskMainViewModel
import me.brilalia.join_ssk.request.document.JoinSskDocumentViewModel
import me.brilalia.join_ssk.request.edit.OrganisationEditViewModel
import me.brilalia.join_ssk.request.legal_entity.LegalEntityRequestViewModel
import me.brilalia.join_ssk.request.sign.JoinSskSignatureViewModel
import me.brilalia.join_ssk.status.JoinSskStatusViewModel
import me.brilalia.join_ssk.usecases.DownloadDocumentUseCase
import me.brilalia.join_ssk.usecases.EditOrganisationUseCase
import me.brilalia.join_ssk.usecases.GetSskPdfUseCase
import me.brilalia.join_ssk.usecases.JoinSskConfirmUseCase
import me.brilalia.join_ssk.usecases.JoinSskCreateUseCase
import me.brilalia.join_ssk.usecases.JoinSskGetReportUseCase
import me.brilalia.join_ssk.usecases.JoinSskGetRequestsUseCase
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

object JoinSskModule : InjectionModule {
    /**
     * Each call builds a new Module. Singles are created lazily on first request, so the order of
     * definitions inside the block doesn't matter.
     */
    override fun create() = module {
        // Built from the Retrofit registered under the RETROFIT_BRILALIA_WITH_AUTHORIZATION
        // qualifier, so every JoinSskApi call goes through that client. The qualifier string must
        // match its registration exactly.
        single { get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(JoinSskApi::class.java) } bind JoinSskApi::class
        // One instance per Koin context is shared by every view model that asks for this use case.
        single<JoinSskCreateUseCase> { JoinSskCreateUseCase(get()) }
        single<JoinSskGetRequestsUseCase> { JoinSskGetRequestsUseCase(get()) }
        single<JoinSskConfirmUseCase> { JoinSskConfirmUseCase(get()) }
        // Arguments are matched by parameter type, so two parameters of the same type would get
        // the same instance.
        single<JoinSskGetReportUseCase> { JoinSskGetReportUseCase(get(), get()) }
        single<DownloadDocumentUseCase> { DownloadDocumentUseCase(get(), get()) }
        single<GetSskPdfUseCase> { GetSskPdfUseCase(get(), get()) }
        single<EditOrganisationUseCase> { EditOrganisationUseCase(get()) }
        viewModel<JoinSskMainViewModel> {
            JoinSskMainViewModel(get(), get(), get())
        }
        viewModel<JoinSskStatusViewModel> {
            JoinSskStatusViewModel(get(), get(), get(), get())
        }
        viewModel<LegalEntityRequestViewModel> {
            LegalEntityRequestViewModel(get(), get(), get())
        }
        viewModel<JoinSskSignatureViewModel> {
            JoinSskSignatureViewModel(get(), get())
        }
        viewModel<JoinSskDocumentViewModel> {
            JoinSskDocumentViewModel(get(), get())
        }
        // The caller must pass a JoinSskApplicationInfo with parametersOf. Without it,
        // destructuring the parameters fails and the view model is not created.
        viewModel<OrganisationEditViewModel> { (applicationInfo: JoinSskApplicationInfo) ->
            OrganisationEditViewModel(applicationInfo, get(), get(), get())
        }
    }
}
