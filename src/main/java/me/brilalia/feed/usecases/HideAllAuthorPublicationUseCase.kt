/*
 * Wraps the feed id in a HideRequest for FeedApi's author-wide hide call and returns the raw
 * Retrofit Response unchecked.
 */
package me.brilalia.feed.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.api.models.HideRequest
import retrofit2.Response

class HideAllAuthorPublicationUseCase internal constructor(
    private val feedApi: FeedApi,
) {
    suspend operator fun invoke(id: String): Response<Unit> = feedApi.hideAllAuthorPublication(HideRequest(feedId = id))
}
