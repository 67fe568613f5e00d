/*
 * Immutable confirmation screen state, replaced through copy when loading or user info changes.
 */
package me.brilalia.erc.add.account

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.UserExtendedInfo

data class ErcConfirmationViewState(
    val isLoading: Boolean = false,
    val userInfo: UserExtendedInfo = UserExtendedInfo()
) : ViewState
