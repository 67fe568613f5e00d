/*
 * Single one-shot event signalling that the profile was updated.
 */
package me.brilalia.profile

import me.brilalia.base.Action

sealed class ProfileEditAction: Action {
    object ProfileUpdated : ProfileEditAction()
}
