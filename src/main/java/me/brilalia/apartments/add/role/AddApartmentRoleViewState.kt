/*
 * Holds the screen's only state, a loading flag that defaults to false.
 */
package me.brilalia.apartments.add.role

import me.brilalia.base.ViewState

data class AddApartmentRoleViewState(
    val isLoading: Boolean = false
) : ViewState
