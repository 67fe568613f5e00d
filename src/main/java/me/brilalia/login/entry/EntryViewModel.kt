/*
 * Holds no state and turns entry-screen clicks into actions. It logs the screen opening and the
 * enter click, then sends either the phone-entry action or the main-screen action for the fragment
 * to handle.
 */
package me.brilalia.login.entry

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState

class EntryViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
) : BaseViewModel<EmptyState, EntryAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = EmptyState,
) {

    init {
        analytics.logEvent("entry_opened")
    }

    fun onEnterButtonClicked() {
        analytics.logEvent("entry_clicked_enter")
        sendAction(EntryAction.OpenEnterPhoneScreen)
    }

    fun onGuestButtonClicked() {
        // todo: Аналитика
        sendAction(EntryAction.OpenMainScreen)
    }
}
