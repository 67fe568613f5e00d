/*
 * Declares the one-shot events the action sheet's view model sends to its dialog.
 */
package me.brilalia.feed

import me.brilalia.base.Action

sealed interface ActionBottomSheetAction: Action {

    object RefreshPosts : ActionBottomSheetAction
    object OpenComplainScreen : ActionBottomSheetAction
    object OpenCommentScreen : ActionBottomSheetAction
}
