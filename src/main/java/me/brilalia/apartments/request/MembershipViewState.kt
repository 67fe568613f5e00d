/*
 * Screen state holding one loading flag, false initially, for the progress bar.
 */
package me.brilalia.apartments.request

import me.brilalia.base.ViewState

data class MembershipViewState(val isLoading: Boolean = false) : ViewState
