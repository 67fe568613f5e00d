/*
 * Registers the login flow's dependencies with Koin: two Retrofit-backed API clients, the use
 * cases as singletons and one view model definition per login screen. Each get() resolves a
 * constructor argument by its type, or by qualifier where one is named. This happens lazily, when
 * an instance is first requested. So declaration order inside the block does not matter, but every
 * resolved type must be registered in some loaded module by then.
 */
package me.brilalia.login

import me.brilalia.api.FirebaseApi
import me.brilalia.api.LoginApi
import me.brilalia.di.InjectionModule
import me.brilalia.login.biometric.BiometricViewModel
import me.brilalia.login.entry.EntryViewModel
import me.brilalia.login.iin.EnterIinViewModel
import me.brilalia.login.onboarding.OnboardingViewModel
import me.brilalia.login.phone.EnterPhoneViewModel
import me.brilalia.login.pin.EnterPinViewModel
import me.brilalia.login.sms.EnterSmsViewModel
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.CheckFirebaseTokenExistenceUseCase
import me.brilalia.usecases.ClearFirebaseTokenUseCase
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.SaveFirebaseTokenUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SaveNeedBiometricUseCase
import me.brilalia.usecases.SaveOnboardingShownUseCase
import me.brilalia.usecases.SavePinCodeUseCase
import me.brilalia.usecases.SendCodeUseCase
import me.brilalia.usecases.SendFirebaseTokenToServer
import me.brilalia.usecases.models.CodeInfo
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object LoginModule : InjectionModule {

    override fun create() = module {
        // Built from the Retrofit registered under the authorization qualifier, so LoginApi calls
        // go through that instance's configuration; a missing qualified Retrofit fails at first
        // injection, not at startup.
        single<LoginApi> {
            get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION"))
                .create(LoginApi::class.java)
        } bind LoginApi::class

        // Uses the base Retrofit qualifier instead, so FirebaseApi requests are built without the
        // authorization instance.
        single<FirebaseApi> {
            get<Retrofit>(named("RETROFIT_BRILALIA_BASE"))
                .create(FirebaseApi::class.java)
        } bind FirebaseApi::class

        // Each single is created once on first request and shared by every view model that asks
        // for it.
        single { SaveOnboardingShownUseCase(get()) }

        //Use cases
        single { SendCodeUseCase(get()) }

        single { ConfirmCodeUseCase(get()) }

        single { SaveHasIinUseCase(get()) }

        single { CheckBmgUseCase(get()) }

        single { SavePinCodeUseCase(get()) }

        single { SaveNeedBiometricUseCase(get()) }

        single { CheckFirebaseTokenExistenceUseCase(get()) }

        single { SaveFirebaseTokenUseCase(get()) }

        // Both constructor arguments are resolved from the container by their declared types.
        single { SendFirebaseTokenToServer(get(), get()) }

        single { ClearFirebaseTokenUseCase(get()) }

        //ViewModels
        viewModel {
            OnboardingViewModel(
                deps = get(),
                analytics = get(),
                saveShownUseCase = get()
            )
        }

        viewModel {
            EntryViewModel(
                baseViewModelDependency = get(),
                analytics = get()
            )
        }

        viewModel {
            EnterPhoneViewModel(
                baseViewModelDependency = get(),
                analytics = get(),
                sendCodeUseCase = get()
            )
        }

        // CodeInfo is not registered in the container; the caller must pass it as an injection
        // parameter, which is destructured here, or creation fails.
        viewModel { (info: CodeInfo) ->
            EnterSmsViewModel(
                codeInfo = info,
                baseViewModelDependency = get(),
                analytics = get(),
                tokenProvider = get(),
                phoneProvider = get(),
                confirmCodeUseCase = get(),
                sendCodeUseCase = get(),
                saveHasIinUseCase = get()
            )
        }

        viewModel {
            EnterIinViewModel(
                deps = get(),
                analytics = get(),
                checkBmgUseCase = get(),
                saveTokenUseCase = get()
            )
        }

        // All ten constructor arguments come from the container, so this screen fails to build if
        // any of them has no definition in a loaded module.
        viewModel {
            EnterPinViewModel(
                baseViewModelDependency = get(),
                analytics = get(),
                tokenProvider = get(),
                phoneProvider = get(),
                sendCodeUseCase = get(),
                savePinCodeUseCase = get(),
                checkPinCodeUseCase = get(),
                checkFirebaseTokenExistenceUseCase = get(),
                sendFirebaseTokenToServer = get(),
                saveFirebaseTokenUseCase = get()
            )
        }

        viewModel {
            BiometricViewModel(
                baseViewModelDependency = get(),
                analytics = get(),
                saveNeedBiometricUseCase = get()
            )
        }
    }

}
