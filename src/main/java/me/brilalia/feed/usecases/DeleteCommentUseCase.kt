/*
 * Deletes a comment through FeedApi and reports only whether the response was successful; the
 * nullable commentId and replyId are passed into the request unchanged.
 */
package me.brilalia.feed.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.api.models.CommentRequest

internal class DeleteCommentUseCase(private val api: FeedApi) {

    suspend operator fun invoke(
        id: String,
        commentId: String?,
        replyId: String?
    ): Boolean {
        val request = CommentRequest(
            id = id,
            commentId = commentId,
            replyId = replyId
        )
        return api.deleteComment(request).isSuccessful
    }

}
