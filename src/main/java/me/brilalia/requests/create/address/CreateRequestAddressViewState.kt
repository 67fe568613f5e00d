/*
 * Holds the immutable screen state that the view model replaces through copy, starting empty with
 * both flags false.
 */
package me.brilalia.requests.create.address

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AddressLocationInfo

data class CreateRequestAddressViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val addressList: List<AddressLocationInfo> = listOf()
) : ViewState
