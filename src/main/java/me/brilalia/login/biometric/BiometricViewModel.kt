/*
 * Backs the biometric screen and holds no UI state. It logs an event when it is created. When the
 * user opts in, it logs the click, saves that choice and then asks the fragment to open the main
 * screen.
 */
package me.brilalia.login.biometric

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState
import me.brilalia.usecases.SaveNeedBiometricUseCase

class BiometricViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics,
    private val saveNeedBiometricUseCase: SaveNeedBiometricUseCase,
) : BaseViewModel<EmptyState, BiometricAction>(
    baseViewModelDependency = baseViewModelDependency,
    initialState = EmptyState,
) {

    init {
        analytics.logEvent("biometric_opened")
    }

    fun onUseButtonClicked() {
        analytics.logEvent("biometric_clicked_use")
        saveNeedBiometricUseCase.invoke()
        sendAction(BiometricAction.OpenMainScreen)
    }
}
