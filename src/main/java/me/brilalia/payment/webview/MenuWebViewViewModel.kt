/*
 * Logs the menu_frame_opened analytics event when the fragment's view is created and receives the
 * payment outcome the fragment reports, holding only EmptyState.
 */
package me.brilalia.payment.webview

import me.brilalia.analytics.Analytics
import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState

class MenuWebViewViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val analytics: Analytics
) : BaseViewModel<EmptyState, Action>(baseViewModelDependency, EmptyState) {

    fun onViewCreated() {
        analytics.logEvent( "menu_frame_opened")
    }

    fun onPaymentOpened(isSuccess: Boolean) {

    }
}
