/*
 * Sends a complaint about a post's author as a ComplainRequest with no complaint id and optional
 * text, returning the raw Retrofit Response.
 */
package me.brilalia.feed.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.api.models.ComplainRequest
import retrofit2.Response

class SendComplainToAuthorUseCase internal constructor(
    private val feedApi: FeedApi,
) {
    suspend operator fun invoke(postId: String, text: String?): Response<Unit> =
        feedApi.sendComplainToAuthor(
            ComplainRequest(
                postId = postId,
                text = text
            )
        )
}
