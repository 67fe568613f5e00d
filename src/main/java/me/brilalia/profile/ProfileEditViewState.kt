/*
 * Immutable profile edit state; defaults mean no loading, empty UserInfo and no avatar.
 */
package me.brilalia.profile

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.UserInfo

data class ProfileEditViewState(
        val isLoading: Boolean = false,
        val userInfo: UserInfo = UserInfo(),
        val userAvatar: String? = null
) : ViewState
