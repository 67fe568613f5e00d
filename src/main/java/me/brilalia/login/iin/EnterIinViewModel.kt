/*
 * Checks a typed IIN and, if it passes, runs the BMG check and records that an IIN is present
 * before telling the screen to move on. Analytics events mark the screen opening, each Next click
 * and each failed check. Loading changes from the base class are copied into the view state so the
 * screen can show progress.
 */
package me.brilalia.login.iin

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.SaveHasIinUseCase

/**
 * An IIN must be exactly this many characters, all digits: an 11-digit value or "12345678901a"
 * fails.
 */
private const val IIN_LENGTH = 12

class EnterIinViewModel(
    deps: BaseViewModelDependency,
    private val analytics: Analytics,
    private val checkBmgUseCase: CheckBmgUseCase,
    private val saveTokenUseCase: SaveHasIinUseCase
) : BaseViewModel<EnterIinViewState, EnterIinAction>(
    baseViewModelDependency = deps,
    initialState = EnterIinViewState()
) {

    init {
        analytics.logEvent(Analytics.Events.ENTER_IIN_OPENED)
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onNextButtonClicked(iin: String) {
        analytics.logEvent(Analytics.Events.ENTER_IIN_CLICKED_NEXT)
        // Input that fails is rejected before any network call, and the dialog action is sent
        // instead of navigation.
        if (iin.length != IIN_LENGTH || !iin.all { it.isDigit() }) {
            analytics.logEvent(Analytics.Events.ENTER_IIN_VALIDATION)
            sendAction(EnterIinAction.ShowIinIncorrectDialog)
            return
        }
        // The steps run in order, so if checkBmgUseCase throws, the flag is not saved and
        // OpenNextScreen is not sent.
        launchSafe {
            checkBmgUseCase(iin)
            saveTokenUseCase(true)
            sendAction(EnterIinAction.OpenNextScreen)
        }
    }
}
