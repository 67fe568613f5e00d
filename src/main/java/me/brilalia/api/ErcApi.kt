/*
 * Declares Retrofit calls for ERC applications: listing accounts and requests, sending a
 * confirmation code and multipart results, and downloading report files. The calls that parse a
 * reply into a model throw on a non-2xx status. The two document calls instead return the raw
 * Response, so callers check the status and read the body bytes themselves.
 */
package me.brilalia.api

import me.brilalia.api.models.ErcCodeRequest
import me.brilalia.api.models.GetUserInfoRequest
import me.brilalia.usecases.models.AddressConfirmationInfo
import me.brilalia.usecases.models.ErcAccountInfo
import me.brilalia.usecases.models.ErcRequestInfo
import me.brilalia.usecases.models.UserExtendedInfo
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ErcApi {

    @GET("api/v1/erc-applications/getercaccountlist")
    suspend fun getErcAccountList(): List<ErcAccountInfo>

    @POST("api/v2/erc-applications/create")
    suspend fun getUserInfo(@Body body: GetUserInfoRequest): UserExtendedInfo

    @GET("api/v1/erc-applications/{apartmentId}")
    suspend fun isAddressRefused(
        @Path("apartmentId") id: String
    ): AddressConfirmationInfo

    @POST("api/v1/erc-applications/confirmation/send")
    suspend fun sendCode(@Body body: ErcCodeRequest)

    @Multipart
    @POST("api/v1/erc-applications/confirm")
    suspend fun sendResults(
        @Part body: List<MultipartBody.Part>
    )

    @GET("api/v1/erc-applications/getrequests")
    suspend fun getRequests(): List<ErcRequestInfo>

    @Streaming
    @GET("api/v1/erc-applications/report/{eRCApplicationId}")
    suspend fun getDocument(
        @Path("eRCApplicationId") ercId: String?
    ): Response<ResponseBody>

    @GET("api/v1/erc-applications/geterchistory")
    suspend fun getReceiptDocument(
        @Query("account") account: Int,
        @Query("year") year: Int,
        @Query("month") month: Int
    ): Response<ResponseBody>
}
