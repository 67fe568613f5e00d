/*
 * Retrofit interface for feed endpoints: paged feed list, post detail, likes, hiding, complaints,
 * comments, dialog answers and multipart uploads. All calls are suspend functions. Those returning
 * Response<Unit> let callers read the HTTP status. Those returning a model or nothing raise an
 * HttpException on a non-2xx status.
 */
package me.brilalia.feed.api

import me.brilalia.api.models.DialogAnswerRequest
import me.brilalia.feed.api.models.CommentRequest
import me.brilalia.feed.api.models.ComplainRequest
import me.brilalia.feed.api.models.HideRequest
import me.brilalia.feed.api.models.LikeCommentRequest
import me.brilalia.feed.usecases.models.FeedCommentInfo
import me.brilalia.usecases.models.DialogAnswerInfo
import me.brilalia.usecases.models.FeedDetailInfo
import me.brilalia.usecases.models.FeedInfo
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so each filter and the paging
     * values are optional.
     */
    @GET("api/v5/feeds")
    suspend fun getPosts(
        @Query("HouseExtraId") houseId: Int?,
        @Query("TypeOfFeed") typeOfFeed: String?,
        @Query("Page") page: Int?,
        @Query("PageLimit") pageLimit: Int?
    ): FeedInfo

    @GET("api/v1/posts/{postId}")
    suspend fun getPost(@Path("postId") postId: String): FeedDetailInfo

    /**
     * Like and dislike share one path and differ only in HTTP method.
     */
    @PATCH("api/v1/feeds/like/{feedId}")
    suspend fun like(@Path("feedId") id: String)

    @DELETE("api/v1/feeds/like/{feedId}")
    suspend fun dislike(@Path("feedId") id: String)

    @POST("api/v1/feeds/hideFeed")
    suspend fun hidePublication(@Body body: HideRequest): Response<Unit>

    @POST("api/v1/feeds/hideTopic")
    suspend fun hideAllGroupPublication(@Body body: HideRequest): Response<Unit>

    @POST("api/v1/feeds/hidePost")
    suspend fun hideAllAuthorPublication(@Body body: HideRequest): Response<Unit>

    @POST("api/v1/feeds/complainFeed")
    suspend fun sendComplainToPublication(@Body body: ComplainRequest): Response<Unit>

    @POST("api/v1/feeds/complainAuthor")
    suspend fun sendComplainToAuthor(@Body body: ComplainRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "api/v1/feeds/removeComment", hasBody = true)
    suspend fun deleteComment(@Body body: CommentRequest): Response<Unit>

    /**
     * Like and unlike of a comment return a plain Int parsed from the response body.
     */
    @PATCH("api/v1/feeds/likeComment")
    suspend fun likeComment(@Body body: LikeCommentRequest): Int

    @HTTP(method = "DELETE", path = "api/v1/feeds/commentlike", hasBody = true)
    suspend fun unlikeComment(@Body body: LikeCommentRequest): Int

    @GET("api/v1/feedscomment")
    suspend fun getComments(@Query("FeedId") id: String): FeedCommentInfo

    @POST("api/v1/dialogWindows/setAnswered")
    suspend fun sendDialogAnswer(@Body body: DialogAnswerRequest): DialogAnswerInfo

    /**
     * The parts list is sent as-is. Callers must build every field and file as MultipartBody.Part.
     */
    @Multipart
    @PATCH("api/v1/feeds/feedcomment/{feedId}")
    suspend fun sendComment(
        @Path("feedId") feedId: String,
        @Part body: List<MultipartBody.Part>
    ): Response<Unit>

    /**
     * Returns nothing, so only a thrown exception signals failure.
     */
    @Multipart
    @POST("api/v1/posts")
    suspend fun sendPost(
        @Part body: List<MultipartBody.Part>
    )
}
