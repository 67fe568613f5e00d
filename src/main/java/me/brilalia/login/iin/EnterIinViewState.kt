/*
 * Screen state for IIN entry; it only tracks whether a request is loading.
 */
package me.brilalia.login.iin

import me.brilalia.base.ViewState

data class EnterIinViewState(
    val isLoading: Boolean = false
) : ViewState
