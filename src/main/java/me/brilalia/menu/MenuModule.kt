/*
 * Registers the menu feature's dependencies with Koin: the authorized menu API, two use cases
 * built on it, and three view models. The API comes from a named Retrofit instance, and the use
 * cases receive it through get(). MenuViewModel and ErcMainViewModel share the same single
 * GetErcAccountListUseCase instance.
 */
package me.brilalia.menu

import android.content.Context
import me.brilalia.api.MenuApi
import me.brilalia.di.InjectionModule
import me.brilalia.erc.ErcMainViewModel
import me.brilalia.payment.webview.MenuWebViewViewModel
import me.brilalia.usecases.GetCategoriesUseCase
import me.brilalia.usecases.GetErcAccountListUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object MenuModule : InjectionModule {
    override fun create(): Module {
        return module {
            // Picks the Retrofit client registered under this qualifier, so API calls go through
            // the authorized setup; one MenuApi is created and reused.
            single { get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(MenuApi::class.java) } bind MenuApi::class
            single { GetCategoriesUseCase(get()) }
            single { GetErcAccountListUseCase(get()) }
            // The Context is supplied as a parameter when the view model is requested; every other
            // argument is resolved from the Koin graph, so loaded modules must provide each one.
            viewModel { (context: Context) ->
                MenuViewModel(
                    context = context,
                    baseViewModelDependency = get(),
                    analytics = get(),
                    environmentManager = get(),
                    phoneProvider = get(),
                    getUserProfileUseCase = get(),
                    getCategoriesUseCase = get(),
                    getErcAccountListUseCase = get(),
                    checkHasIinUseCase = get(),
                    getBillUseCase = get()
                )
            }
            viewModel { MenuWebViewViewModel(baseViewModelDependency = get(), analytics = get()) }
            // Receives the same GetErcAccountListUseCase singleton that MenuViewModel uses.
            viewModel { ErcMainViewModel(baseViewModelDependency = get(), getErcAccountListUseCase = get()) }
        }
    }
}
