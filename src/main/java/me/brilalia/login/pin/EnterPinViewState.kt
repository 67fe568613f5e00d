/*
 * Screen state holding only the loading flag.
 */
package me.brilalia.login.pin

import me.brilalia.base.ViewState

data class EnterPinViewState(
    val isLoading: Boolean = false
) : ViewState
