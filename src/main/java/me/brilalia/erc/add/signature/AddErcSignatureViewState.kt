/*
 * Screen state: a loading flag and an ERC id, both empty by default.
 */
package me.brilalia.erc.add.signature

import me.brilalia.base.ViewState

data class AddErcSignatureViewState(
    val isLoading: Boolean = false,
    val ercId: String = ""
) : ViewState {
}
