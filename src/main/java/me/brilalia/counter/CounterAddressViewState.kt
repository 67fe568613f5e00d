/*
 * Screen state for the address list: a loading flag and the flattened address rows, replaced
 * through copy.
 */
package me.brilalia.counter

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AddressFullInfo

data class CounterAddressViewState(
    val isLoading: Boolean = false,
    val addresses: List<AddressFullInfo> = emptyList()
) : ViewState
