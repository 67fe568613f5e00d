/*
 * Decides the PIN screen's outcomes and reports them to the fragment as EnterPinAction events.
 * onPinFilled either saves a matching new PIN in CREATE mode or compares the entry with the saved
 * PIN and counts failures. createNewPin and the two logout methods handle renewal by SMS and
 * logout. Loading reaches the fragment through the view state, and the init block logs an
 * analytics event and syncs the Firebase messaging token.
 */
package me.brilalia.login.pin

import com.google.firebase.messaging.FirebaseMessaging
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.usecases.CheckFirebaseTokenExistenceUseCase
import me.brilalia.usecases.CheckPinCodeUseCase
import me.brilalia.usecases.SaveFirebaseTokenUseCase
import me.brilalia.usecases.SavePinCodeUseCase
import me.brilalia.usecases.SendCodeUseCase
import me.brilalia.usecases.SendFirebaseTokenToServer

class EnterPinViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val tokenProvider: TokenProvider,
    private val phoneProvider: PhoneProvider,
    private val sendCodeUseCase: SendCodeUseCase,
    private val savePinCodeUseCase: SavePinCodeUseCase,
    private val checkPinCodeUseCase: CheckPinCodeUseCase,
    private val checkFirebaseTokenExistenceUseCase: CheckFirebaseTokenExistenceUseCase,
    private val sendFirebaseTokenToServer: SendFirebaseTokenToServer,
    private val saveFirebaseTokenUseCase: SaveFirebaseTokenUseCase
) : BaseViewModel<EnterPinViewState, EnterPinAction>(baseViewModelDependency, EnterPinViewState()) {

    /**
     * Wrong login entries over this view model's lifetime; it is reset to 0 only when it reaches
     * 3.
     */
    private var numberOfIncorrectPins = 0

    init {
        analytics.logEvent("enter_pin_opened")

        // The token arrives asynchronously; a failed fetch is dropped and nothing retries it here.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener

                launchSafe {
                    val firebaseToken: String = task.result!!
                    val existingToken = checkFirebaseTokenExistenceUseCase.invoke()
                    // The token is sent and then stored only when none is stored or it differs
                    // from the stored one, so an equal token makes no request; if sending throws,
                    // saving is skipped.
                    if (existingToken.isNullOrEmpty()) {
                        sendFirebaseTokenToServer.invoke(firebaseToken)
                        saveFirebaseTokenUseCase.invoke(firebaseToken)
                    } else if (existingToken != firebaseToken) {
                        sendFirebaseTokenToServer.invoke(firebaseToken)
                        saveFirebaseTokenUseCase.invoke(firebaseToken)
                    }
                }
            }
    }

    /**
     * Copies the loading flag into the view state, which the fragment uses to show progress and
     * lock the logout item and keypad.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState {
            copy(isLoading = isLoading)
        }
    }

    fun onPinFilled(pinCode: String, pinMode: PinMode, isPinEqual: Boolean) {
        when {
            // isPinEqual is false only for a mismatched repeat in CREATE mode, because the login
            // modes always pass true.
            isPinEqual -> {
                if (pinMode == PinMode.CREATE) {
                    analytics.logEvent("enter_pin_filled_correct")
                    savePinCodeUseCase.invoke(pinCode)
                    sendAction(EnterPinAction.PinCreated)
                } else {
                    // With no saved PIN, every entry counts as wrong.
                    val savedPin = checkPinCodeUseCase.invoke()
                    if (savedPin != null && savedPin == pinCode) {
                        analytics.logEvent("enter_pin_filled_correct")
                        sendAction(EnterPinAction.OpenMainScreen)
                    } else {
                        analytics.logEvent("enter_pin_filled_incorrect")
                        numberOfIncorrectPins++
                        if (numberOfIncorrectPins == 3) {
                            sendAction(EnterPinAction.ShowPinRenewDialog)
                            numberOfIncorrectPins = 0
                        }
                        sendAction(EnterPinAction.ShowPinError)
                    }
                }
            }
            else -> {
                analytics.logEvent("enter_pin_filled_incorrect")
                sendAction(EnterPinAction.ShowPinError)
            }
        }
    }

    fun createNewPin() {
        // Requests an SMS code for the stored phone number, or an empty string if there is none,
        // then opens the SMS screen with the returned code info.
        launchSafe {
            sendAction(
                EnterPinAction.OpenSmsScreen(
                    codeInfo = sendCodeUseCase.invoke(phoneProvider.phoneNumber.orEmpty()),
                    phoneNumber = phoneProvider.phoneNumber.orEmpty()
                )
            )
        }
    }

    fun onLogoutClicked() {
        sendAction(EnterPinAction.ShowConfirmationDialog)
    }

    fun onLogoutConfirmed() {
        // Token and phone are cleared before navigating to the entry screen.
        tokenProvider.setToken(null)
        phoneProvider.phoneNumber = null
        sendAction(EnterPinAction.OpenEntryScreen)
    }
}
