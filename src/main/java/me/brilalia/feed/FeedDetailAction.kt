/*
 * Feed-detail actions; one case opens images full screen at a position.
 */
package me.brilalia.feed

import me.brilalia.base.Action

sealed class FeedDetailAction : Action {
    class OpenImageInFullScreen(
        val images: List<String>,
        val position: Int
    ) : FeedDetailAction()
}
