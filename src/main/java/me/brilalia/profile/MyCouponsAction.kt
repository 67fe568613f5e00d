/*
 * Requests a full-screen view of the images, starting at position.
 */
package me.brilalia.profile

import me.brilalia.base.Action

sealed class MyCouponsAction : Action {
    class OpenImageInFullScreen(val images: List<String>, val position: Int) : MyCouponsAction()
}
