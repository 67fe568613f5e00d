/*
 * Loads one feed post's detail by passing the given post id straight to FeedApi.getPost.
 */
package me.brilalia.usecases

import me.brilalia.feed.api.FeedApi
import me.brilalia.usecases.models.FeedDetailInfo

class GetFeedDetailUseCase(private val feedApi: FeedApi) {

    suspend operator fun invoke(postId: String): FeedDetailInfo = feedApi.getPost(postId)
}
