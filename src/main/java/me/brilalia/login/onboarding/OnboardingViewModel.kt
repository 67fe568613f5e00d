/*
 * Logs onboarding analytics and ends onboarding the same way whether the user skips or starts. It
 * saves that onboarding was shown, then sends the action that opens the entry screen.
 */
package me.brilalia.login.onboarding

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState
import me.brilalia.usecases.SaveOnboardingShownUseCase

class OnboardingViewModel(
    deps: BaseViewModelDependency,
    private val analytics: Analytics,
    private val saveShownUseCase: SaveOnboardingShownUseCase
) : BaseViewModel<EmptyState, OnboardingAction>(
    baseViewModelDependency = deps,
    initialState = EmptyState
) {

    init {
        analytics.logEvent(Analytics.Events.ONBOARD_OPENED)
    }

    fun onSkipClicked() {
        analytics.logEvent(Analytics.Events.ONBOARD_CLICKED_SKIP)
        openEntry()
    }

    fun onStartClicked() {
        analytics.logEvent(Analytics.Events.ONBOARD_CLICKED_START)
        openEntry()
    }

    /**
     * Both buttons share this path, so they differ only in the analytics event they log.
     */
    private fun openEntry() {
        saveShownUseCase()
        sendAction(OnboardingAction.OpenEntryScreen)
    }
}
