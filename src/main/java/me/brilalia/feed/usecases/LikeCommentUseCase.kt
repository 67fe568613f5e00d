/*
 * Builds a LikeCommentRequest from the comment id and optional reply id and returns the Int that
 * FeedApi.likeComment yields, unchanged.
 */
package me.brilalia.feed.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.api.models.LikeCommentRequest

internal class LikeCommentUseCase(private val api: FeedApi) {

    suspend operator fun invoke(feedCommentId: String, commentReplyId: String?): Int {
        val request = LikeCommentRequest(
            feedCommentId = feedCommentId,
            commentReplyId = commentReplyId
        )
        return api.likeComment(request)
    }

}
