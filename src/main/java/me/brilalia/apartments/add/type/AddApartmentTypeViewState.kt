/*
 * Immutable screen state; the three type strings stay null until loading succeeds.
 */
package me.brilalia.apartments.add.type

import me.brilalia.base.ViewState

data class AddApartmentTypeViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val apartment: String? = null,
    val parking: String? = null,
    val nonResidential: String? = null,
) : ViewState
