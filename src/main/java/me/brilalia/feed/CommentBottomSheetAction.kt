/*
 * One-off outcomes the comment view model sends to its dialog.
 */
package me.brilalia.feed

import me.brilalia.base.Action

internal sealed interface CommentBottomSheetAction : Action {
    object ShowSuccess : CommentBottomSheetAction
    object ShowError : CommentBottomSheetAction
}
