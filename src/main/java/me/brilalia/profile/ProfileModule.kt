/*
 * Koin module that wires the profile feature: it builds UserApi and CouponsApi from one qualified
 * Retrofit, wraps them in singleton use cases, and provides three view models that resolve those
 * use cases along with dependencies registered in other modules. Each get() resolves lazily, when
 * its definition is first requested, so those other definitions must be loaded by then.
 */
package me.brilalia.profile

import me.brilalia.api.CouponsApi
import me.brilalia.api.UserApi
import me.brilalia.di.InjectionModule
import me.brilalia.usecases.GetCouponsUseCase
import me.brilalia.usecases.GetUserProfileUseCase
import me.brilalia.usecases.UpdateUserUseCase
import me.brilalia.usecases.models.UserInfo
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object ProfileModule :
    InjectionModule {

    /**
     * With override = false, a second definition of the same type in another loaded module raises
     * an error instead of silently replacing this one.
     */
    override fun create() = module(override = false) {

        single {
            // Both APIs come from the Retrofit registered under this qualifier, so they share its
            // setup.
            get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION"))
                .create(UserApi::class.java)
        } bind UserApi::class

        single {
            get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION"))
                .create(CouponsApi::class.java)
        } bind CouponsApi::class

        single {
            GetUserProfileUseCase(
                userApi = get()
            )
        }

        single {
            UpdateUserUseCase(
                context = get(),
                userApi = get()
            )
        }

        single {
            GetCouponsUseCase(
                couponsApi = get()
            )
        }

        viewModel {
            ProfileViewModel(
                baseViewModelDependency = get(),
                analytics = get(),
                environmentManager = get(),
                tokenProvider = get(),
                phoneProvider = get(),
                getUserProfileUseCase = get(),
                checkBmgUseCase = get(),
                clearFirebaseTokenUseCase = get()
            )
        }

        // The UserInfo is not resolved from the graph: the caller must pass it as an injection
        // parameter, and it seeds the edit screen's initial state.
        viewModel { (userInfo: UserInfo) ->
            ProfileEditViewModel(
                userInfoInitial = userInfo,
                baseViewModelDependency = get(),
                analytics = get(),
                updateUserUseCase = get()
            )
        }

        viewModel {
            MyCouponsViewModel(
                baseViewModelDependency = get(),
                environmentManager = get(),
                getCouponsUseCase = get()
            )
        }
    }
}
