/*
 * Sends a like for the given id to the feed API and returns nothing.
 */
package me.brilalia.usecases

import me.brilalia.feed.api.FeedApi

class PutLikeUseCase(private val feedApi: FeedApi) {

    suspend operator fun invoke(id: String) {
        feedApi.like(id)
    }
}
