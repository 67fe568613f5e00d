/*
 * Backs the phone screen. It logs an opened event on creation. On next it logs a click, then
 * requests a code through SendCodeUseCase inside launchSafe and emits OpenSmsScreen with the
 * returned code info and the same phone number.
 */
package me.brilalia.login.phone

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.SendCodeUseCase

class EnterPhoneViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val sendCodeUseCase: SendCodeUseCase
) : BaseViewModel<EnterPhoneViewState, EnterPhoneAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = EnterPhoneViewState()
) {
    init {
        analytics.logEvent(EVENT_PHONE_OPENED)
    }

    /**
     * Copies the loading flag into the view state, which the fragment observes to show or hide its
     * progress bar.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onNextButtonClicked(phoneNumber: String) {
        analytics.logEvent(EVENT_PHONE_CLICKED_NEXT)
        launchSafe {
            val info = sendCodeUseCase(phoneNumber)
                sendAction(
                    EnterPhoneAction.OpenSmsScreen(
                        codeInfo = info,
                        phoneNumber = phoneNumber
                    )
                )
        }
    }

    companion object {
        private const val EVENT_PHONE_OPENED = "enter_phone_opened"
        private const val EVENT_PHONE_CLICKED_NEXT = "enter_phone_clicked_next"
    }
}
