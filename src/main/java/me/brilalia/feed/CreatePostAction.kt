/*
 * Actions from the post creation screen: open images full screen at a position, show an alert, or
 * go to the main screen.
 */
package me.brilalia.feed

import me.brilalia.base.Action

sealed class CreatePostAction : Action {

    class OpenImageInFullScreen(val images: List<String>, val position: Int) : CreatePostAction()
    object ShowAlertDialog : CreatePostAction()
    object OpenMainScreen : CreatePostAction()

}
