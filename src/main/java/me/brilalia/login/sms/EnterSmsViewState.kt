/*
 * Holds only the loading flag, which starts false.
 */
package me.brilalia.login.sms

import me.brilalia.base.ViewState

data class EnterSmsViewState(
    val isLoading: Boolean = false
) : ViewState
