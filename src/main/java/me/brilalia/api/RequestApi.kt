/*
 * Declares calls for service requests: listing and creating them, chat history and messages,
 * assigning executors, rating work, and checks on management organisations. The complete, cancel,
 * reject and takeToWork calls all post the same ActionRequest body and differ only by endpoint.
 * They return nothing, so a non-2xx status surfaces as an exception.
 */
package me.brilalia.api

import me.brilalia.api.models.ActionRequest
import me.brilalia.api.models.AssignExecutorRequest
import me.brilalia.api.models.RateWorkRequest
import me.brilalia.api.models.SendOrganisationRequest
import me.brilalia.usecases.models.ChatInfo
import me.brilalia.usecases.models.ExecutorInfo
import me.brilalia.usecases.models.NewRequest
import me.brilalia.usecases.models.OrganisationInfo
import me.brilalia.usecases.models.RequestCreatedInfo
import me.brilalia.usecases.models.RequestsInfo
import me.brilalia.usecases.models.UserManagementInfo
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RequestApi {

    /**
     * When message is null, the messageId query is left out, so the server receives only chatId.
     */
    @GET("api/v2/requests/chat")
    suspend fun getChat(
        @Query("chatId") chatId: String,
        @Query("messageId") message: Int?,
    ): ChatInfo

    @POST("api/v1/requests/assignexecutor")
    suspend fun assignExecutor(@Body body: AssignExecutorRequest)

    @POST("api/v1/requests/execute")
    suspend fun complete(@Body body: ActionRequest)

    @POST("api/v1/requests/cancel")
    suspend fun cancel(@Body body: ActionRequest)

    @POST("api/v1/requests/reject")
    suspend fun reject(@Body body: ActionRequest)

    @POST("api/v2/requests/get/to/work")
    suspend fun takeToWork(@Body body: ActionRequest)

    @GET("api/v1/requests/executorlist")
    suspend fun getExecutors(): List<ExecutorInfo>

    @POST("api/v1/requests/rating")
    suspend fun rateWork(
        @Body body: RateWorkRequest
    )

    @POST("api/v2/requests/create")
    suspend fun createRequest(
        @Body body: NewRequest
    ): RequestCreatedInfo

    /**
     * The caller builds each MultipartBody.Part, including names and content types, and Retrofit
     * sends them all as one multipart body.
     */
    @Multipart
    @POST("api/v1/requests/message/send")
    suspend fun sendMessage(
        @Part body: List<MultipartBody.Part>
    )

    @GET("api/v2/requests/check/user/hasMC")
    suspend fun checkUserHasManagement(): UserManagementInfo

    /**
     * houseId is non-null, so the HouseId query is always sent.
     */
    @GET("api/v1/requests/check/hasMC")
    suspend fun getOrganisationConfirm(
        @Query("HouseId") houseId: String
    ): OrganisationInfo

    @POST("api/v1/requests/add/MC")
    suspend fun createOrganisation(
        @Body body: SendOrganisationRequest
    )

    /**
     * The Boolean is written into the URL as true or false.
     */
    @GET("api/v4/requests")
    suspend fun getRequests(
        @Query("FromOrganisation") fromOrganisation: Boolean
    ): RequestsInfo
}
