/*
 * Immutable state for the companies list: a loading flag and the flattened addresses, both empty
 * by default.
 */
package me.brilalia.employees

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.AddressFullInfo

data class ListOfCompaniesViewState(
    val isLoading: Boolean = false,
    val addresses: List<AddressFullInfo> = listOf()
) : ViewState
