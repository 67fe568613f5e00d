/*
 * Runs the SMS code step of login. A filled code is confirmed, then the IIN flag from codeInfo,
 * the token and the phone number are stored before the PIN screen is requested. Resend asks for a
 * new code and restarts the timer.
 */
package me.brilalia.login.sms

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SendCodeUseCase
import me.brilalia.usecases.models.CodeInfo

class EnterSmsViewModel(
    private val codeInfo: CodeInfo,
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val tokenProvider: TokenProvider,
    private val phoneProvider: PhoneProvider,
    private val confirmCodeUseCase: ConfirmCodeUseCase,
    private val sendCodeUseCase: SendCodeUseCase,
    private val saveHasIinUseCase: SaveHasIinUseCase
) :
    BaseViewModel<EnterSmsViewState, EnterSmsAction>(baseViewModelDependency, EnterSmsViewState()) {

    init {
        analytics.logEvent("enter_sms_opened")
        // The timer starts as an action at creation, so it covers the first code as well as each
        // resend.
        sendAction(EnterSmsAction.InitializeTimer)
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onCodeFilled(phoneNumber: String, smsCode: String) {
        analytics.logEvent("enter_sms_filled")
        launchSafe {
            // The storing steps run only after confirmation returns a token. If it throws, none
            // run and the PIN screen is not opened.
            val token = confirmCodeUseCase.invoke(phoneNumber, smsCode)

            saveHasIinUseCase.invoke(codeInfo.hasIin)
            tokenProvider.setToken(token)
            phoneProvider.phoneNumber = phoneNumber
            sendAction(EnterSmsAction.OpenPinScreen)
        }
    }

    fun onResendClicked(phoneNumber: String) {
        analytics.logEvent("enter_sms_resend")
        launchSafe {
            sendCodeUseCase.invoke(phoneNumber)
            // The timer restarts only after the new code request returns.
            sendAction(EnterSmsAction.InitializeTimer)
        }
    }
}
