/*
 * Immutable screen state that starts empty and idle; the view model replaces it through copy.
 */
package me.brilalia.erc.add.address

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AddressFullInfo

data class AddErcAddressViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val addressList: List<AddressFullInfo> = emptyList()
) : ViewState
