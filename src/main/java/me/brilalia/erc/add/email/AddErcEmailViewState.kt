/*
 * Holds the email screen's UI state: only a loading flag, initially false.
 */
package me.brilalia.erc.add.email

import me.brilalia.base.ViewState

data class AddErcEmailViewState(
    val isLoading: Boolean = false
) : ViewState
