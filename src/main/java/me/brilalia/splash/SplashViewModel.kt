/*
 * Picks the first screen at startup by walking a fixed chain of checks, each branch ending in
 * exactly one navigation action through sendAction. The token decides between onboarding and PIN
 * handling, and a stored PIN then decides between creation and biometric or PIN entry.
 */
package me.brilalia.splash

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState
import me.brilalia.base.TokenProvider
import me.brilalia.usecases.CheckNeedBiometricUseCase
import me.brilalia.usecases.CheckOnboardingShownUseCase
import me.brilalia.usecases.CheckPinCodeUseCase

class SplashViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val tokenProvider: TokenProvider,
    private val checkOnboardingShownUseCase: CheckOnboardingShownUseCase,
    private val checkPinCodeUseCase: CheckPinCodeUseCase,
    private val checkNeedBiometricUseCase: CheckNeedBiometricUseCase
) : BaseViewModel<EmptyState, SplashAction>(baseViewModelDependency, EmptyState) {

    /**
     * The routing decision runs once, during construction, so no caller has to trigger it.
     */
    init {
        checkUserAuthorization()
    }

    private fun checkUserAuthorization() {
        // A null token sends the user down the onboarding path, while any non-null token goes to
        // PIN handling.
        if (tokenProvider.getToken() == null) {
            checkOnboardingShown()
        } else {
            checkPinCode()
        }
    }

    private fun checkOnboardingShown() {
        // True means onboarding was already shown, so the user goes straight to the entry screen.
        if (checkOnboardingShownUseCase.invoke()) {
            sendAction(SplashAction.OpenEntryScreen)
        } else {
            sendAction(SplashAction.OpenOnboardingScreen)
        }
    }

    private fun checkPinCode() {
        // A null and an empty result are treated alike: both mean no PIN exists yet.
        if (checkPinCodeUseCase.invoke().isNullOrEmpty()) {
            sendAction(SplashAction.OpenPinCreateScreen)
        } else {
            checkBiometricUsed()
        }
    }

    private fun checkBiometricUsed() {
        // True opens the biometric screen, and false falls back to plain PIN entry.
        if (checkNeedBiometricUseCase.invoke()) {
            sendAction(SplashAction.OpenBiometricScreen)
        } else {
            sendAction(SplashAction.OpenPinScreen)
        }
    }
}
