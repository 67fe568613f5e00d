/*
 * Registers the notifications feature with Koin: an API client built from the authorized Retrofit
 * instance, one shared use case over it, and a view model whose remaining dependencies resolve
 * from other modules.
 */
package me.brilalia.notifications

import me.brilalia.api.NotificationsApi
import me.brilalia.di.InjectionModule
import me.brilalia.usecases.GetNotificationsUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object NotificationsModule : InjectionModule {
    override fun create() = module {

        single {
            // Needs a Retrofit registered under exactly this qualifier, or resolving the API fails
            // when it is first injected.
            get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(NotificationsApi::class.java)
        } bind NotificationsApi::class

        single {
            GetNotificationsUseCase(
                notificationsApi = get(),
                environmentManager = get()
            )
        }

        viewModel {
            NotificationsViewModel(
                baseViewModelDependency = get(),
                getNotificationsUseCase = get(),
                getBillUseCase = get(),
                getDictionariesUseCase = get()
            )
        }

    }
}
