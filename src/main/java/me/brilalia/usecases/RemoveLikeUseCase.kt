/*
 * Removes a like through FeedApi's dislike call for the given id.
 */
package me.brilalia.usecases

import me.brilalia.feed.api.FeedApi

class RemoveLikeUseCase(private val feedApi: FeedApi) {

    suspend operator fun invoke(id: String) {
        feedApi.dislike(id)
    }
}
