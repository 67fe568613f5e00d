/*
 * View state for the phone screen: only a loading flag, initially false.
 */
package me.brilalia.login.phone

import me.brilalia.base.ViewState

data class EnterPhoneViewState(
    val isLoading: Boolean = false
) : ViewState
