/*
 * One-shot navigation command the biometric view model sends to its fragment.
 */
package me.brilalia.login.biometric

import me.brilalia.base.Action

sealed class BiometricAction : Action {

    object OpenMainScreen : BiometricAction()
}
