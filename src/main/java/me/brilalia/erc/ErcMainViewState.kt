/*
 * Holds the screen's only UI flag, which drives the progress bar.
 */
package me.brilalia.erc

import me.brilalia.base.ViewState

data class ErcMainViewState(
    val isLoading: Boolean = false
) : ViewState
