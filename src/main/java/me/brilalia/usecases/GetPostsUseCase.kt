/*
 * Fetches a feed page from the feed API. Every filter and paging argument defaults to null and is
 * passed on as given.
 */
package me.brilalia.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.usecases.models.FeedInfo

class GetPostsUseCase(private val feedApi: FeedApi) {
    suspend operator fun invoke(
        houseId: Int? = null,
        typeOfFeed: String? = null,
        page: Int? = null,
        pageLimit: Int? = null
    ): FeedInfo {
        return feedApi.getPosts(houseId, typeOfFeed, page, pageLimit)
    }
}
