/*
 * One-shot events sent to the profile screen: a confirmation dialog, navigation, or fullscreen
 * images.
 */
package me.brilalia.profile

import me.brilalia.base.Action
import me.brilalia.usecases.models.UserInfo

sealed class ProfileAction: Action {
    object ShowConfirmationDialog: ProfileAction()
    object OpenEntryScreen: ProfileAction()
    class OpenProfileEditScreen(val userInfo: UserInfo): ProfileAction()
    class OpenImageInFullScreen(val images: List<String>): ProfileAction()
}
