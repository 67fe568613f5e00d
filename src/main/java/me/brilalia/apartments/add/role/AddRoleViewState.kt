/*
 * Holds the single loading flag that AddRoleViewModel copies in from handleLoading.
 */
package me.brilalia.apartments.add.role

import me.brilalia.base.ViewState

data class AddRoleViewState(

        val isLoading: Boolean = false,

        ) : ViewState
