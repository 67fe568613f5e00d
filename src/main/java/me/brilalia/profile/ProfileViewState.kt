/*
 * Holds the profile screen's state, with defaults used before the first load.
 */
package me.brilalia.profile

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.UserInfo

data class ProfileViewState(
    val isLoading: Boolean = false,
    val phoneNumber: String? = "",
    val userInfo: UserInfo = UserInfo()
) : ViewState
