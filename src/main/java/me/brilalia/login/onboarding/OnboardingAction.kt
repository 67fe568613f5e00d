/*
 * A single action: leave onboarding for the entry screen.
 */
package me.brilalia.login.onboarding

import me.brilalia.base.Action

sealed class OnboardingAction : Action {

    object OpenEntryScreen : OnboardingAction()
}
