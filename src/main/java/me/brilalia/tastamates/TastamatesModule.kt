/*
 * Builds the Koin module for the tastamates screens. The API client is created from an authorized
 * Retrofit instance, and each use case is shared as a single instance. The list and map view
 * models get their constructor arguments filled by type through get().
 */
package me.brilalia.tastamates

import me.brilalia.api.TastamatesApi
import me.brilalia.di.InjectionModule
import me.brilalia.usecases.ClearClickedTastamatUseCase
import me.brilalia.usecases.GetClickedTastamatUseCase
import me.brilalia.usecases.GetTastamatesUseCase
import me.brilalia.usecases.SaveClickedTastamatUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object TastamatesModule : InjectionModule {
    override fun create(): Module = module {
        // The Retrofit instance is looked up by its qualifier name, so resolution fails at runtime
        // if none is registered under that name. bind exposes the created client under the
        // TastamatesApi type.
        single { get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(TastamatesApi::class.java) } bind TastamatesApi::class

        // Use cases
        single { GetTastamatesUseCase(get()) }
        single { SaveClickedTastamatUseCase(get()) }
        single { GetClickedTastamatUseCase(get()) }
        single { ClearClickedTastamatUseCase(get()) }

        // View models
        viewModel { TastamatesListViewModel(get(), get(), get(), get()) }
        viewModel { TastamatesMapViewModel(get(), get(), get(), get(), get()) }
    }
}
