/*
 * Files a complaint against a publication, carrying the chosen complaint id in complaintId
 * alongside the post id and optional text; the Retrofit Response is returned unchecked.
 */
package me.brilalia.feed.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.api.models.ComplainRequest
import retrofit2.Response

class SendComplainToPublicationUseCase internal constructor(
    private val feedApi: FeedApi,
) {
    suspend operator fun invoke(postId: String, complainId: String, text: String?): Response<Unit> =
        feedApi.sendComplainToPublication(
            ComplainRequest(
                postId = postId,
                complaintId = complainId,
                text = text
            )
        )
}
