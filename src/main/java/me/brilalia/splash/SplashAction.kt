/*
 * Five navigation actions the splash screen can emit, each a singleton carrying no data.
 */
package me.brilalia.splash

import me.brilalia.base.Action

sealed class SplashAction : Action {

    object OpenOnboardingScreen : SplashAction()

    object OpenEntryScreen : SplashAction()

    object OpenPinCreateScreen : SplashAction()

    object OpenPinScreen : SplashAction()

    object OpenBiometricScreen : SplashAction()
}
