/*
 * Builds the Koin module for the voting screens. It creates one VoteApi client from a named
 * Retrofit definition and shares it across singleton use cases. View models then receive those use
 * cases, plus any values the caller supplies. Each get() is resolved by type when first requested,
 * so every dependency must be defined in a loaded module.
 */
package me.brilalia.vote

import me.brilalia.api.VoteApi
import me.brilalia.di.InjectionModule
import me.brilalia.usecases.GetActiveQuestionnaires
import me.brilalia.usecases.GetDashboardDataUseCase
import me.brilalia.usecases.GetDocumentUseCase
import me.brilalia.usecases.GetQrCertificationUseCase
import me.brilalia.usecases.GetQrDataUseCase
import me.brilalia.usecases.GetQuestionsUseCase
import me.brilalia.usecases.GetVoteDetailUseCase
import me.brilalia.usecases.GetVoteListUseCase
import me.brilalia.usecases.SendVoteCodeUseCase
import me.brilalia.usecases.SendVoteResultsUseCase
import me.brilalia.vote.dashboard.DashboardViewModel
import me.brilalia.vote.detail.VoteDetailViewModel
import me.brilalia.vote.list.VoteListViewModel
import me.brilalia.vote.progress.VotingProgressViewModel
import me.brilalia.vote.qr.QrCertificationViewModel
import me.brilalia.vote.qr.QrResultViewModel
import me.brilalia.vote.sign.VoteSignViewModel
import me.brilalia.vote.vote.VoteViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object VoteModule : InjectionModule {

    override fun create() = module {
        // The qualifier picks one specific Retrofit definition, and the client is created once and
        // then shared.
        single { get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(VoteApi::class.java) } bind VoteApi::class
        single { GetVoteListUseCase(get()) }
        single { GetVoteDetailUseCase(get()) }
        single { GetQuestionsUseCase(get()) }
        single { SendVoteCodeUseCase(get()) }
        single { SendVoteResultsUseCase(get()) }
        // This use case needs two container-resolved dependencies, unlike the others, which need
        // one.
        single { GetDocumentUseCase(get(), get()) }
        single { GetQrDataUseCase(get()) }
        single { GetQrCertificationUseCase(get()) }
        single { GetDashboardDataUseCase(get()) }
        single { GetActiveQuestionnaires(get()) }
        viewModel { VoteListViewModel(get(), get(), get(), get()) }
        // The destructured id comes from parametersOf at the injection site, and the remaining
        // arguments are resolved by type.
        viewModel { (id: String) ->
            VoteDetailViewModel(id, get(), get(), get(), get(), get())
        }
        viewModel { (id: String) ->
            VoteViewModel(id, get(), get(), get())
        }
        viewModel { VoteSignViewModel(get(), get(), get(), get()) }
        // Parameters are destructured by position, so callers must pass an Int and then a String.
        viewModel { (code: Int, data: String) ->
            QrResultViewModel(code, data, get(), get())
        }
        viewModel { (id: String) ->
            QrCertificationViewModel(id, get(), get())
        }
        viewModel { (id: String) ->
            DashboardViewModel(id, get(), get())
        }
        // The caller passes no parameters here, because every argument comes from the container.
        viewModel { VotingProgressViewModel(get(), get()) }
    }
}
