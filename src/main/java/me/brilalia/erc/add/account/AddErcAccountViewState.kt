/*
 * Immutable state for the account screen, holding only the loading flag.
 */
package me.brilalia.erc.add.account

import me.brilalia.base.ViewState

data class AddErcAccountViewState(
        val isLoading: Boolean = false
) : ViewState
