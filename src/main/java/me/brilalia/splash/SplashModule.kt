/*
 * Registers the splash screen's dependencies with Koin: four check use cases as shared singletons
 * and a SplashViewModel wired from the base dependency, the token provider and three of those
 * checks.
 */
package me.brilalia.splash

import me.brilalia.di.InjectionModule
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.CheckNeedBiometricUseCase
import me.brilalia.usecases.CheckOnboardingShownUseCase
import me.brilalia.usecases.CheckPinCodeUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object SplashModule : InjectionModule {

    override fun create(): Module = module {

        // A single definition is built once and the same instance is returned to every consumer
        // that resolves this type.
        single {
            CheckOnboardingShownUseCase(get())
        }

        single {
            CheckHasIinUseCase(get())
        }

        single {
            CheckPinCodeUseCase(get())
        }

        single {
            CheckNeedBiometricUseCase(get())
        }

        // Each get() resolves by parameter type, so every listed type must be defined in some
        // loaded module or creating the view model fails.
        viewModel {
            SplashViewModel(
                baseViewModelDependency = get(),
                tokenProvider = get(),
                checkOnboardingShownUseCase = get(),
                checkPinCodeUseCase = get(),
                checkNeedBiometricUseCase = get()
            )
        }
    }
}
