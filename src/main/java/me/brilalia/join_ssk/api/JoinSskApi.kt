/*
 * Declares the Retrofit endpoints for SSK membership applications: create an application, confirm
 * it or edit the organisation with multipart uploads, list requests, and fetch reports, PDFs or
 * any document URL as raw response bodies.
 */
package me.brilalia.join_ssk.api

import me.brilalia.join_ssk.api.models.JoinSskCreateRequest
import me.brilalia.join_ssk.usecases.models.JoinSskApplicationInfo
import me.brilalia.join_ssk.usecases.models.JoinSskStatusInfo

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
import retrofit2.http.Url

interface JoinSskApi {

    /**
     * Suspend calls that return a decoded body throw HttpException on a non-2xx reply, while the
     * calls returning Response leave the status check to the caller.
     */
    @POST("api/v1/ssk-applications/create")
    suspend fun joinSskCreate(@Body body: JoinSskCreateRequest): JoinSskApplicationInfo

    @Multipart
    @POST("api/v1/ssk-applications/confirm")
    suspend fun joinSskConfirm(
        @Part body: MutableList<MultipartBody.Part>
    ): Response<Unit>

    @Multipart
    @POST("api/v1/ssk-applications/editOrganisation")
    suspend fun editOrganisation(
        @Part body: MutableList<MultipartBody.Part>
    ): Response<Unit>

    @GET("api/v1/ssk-applications/getrequests")
    suspend fun joinSskRequests(): List<JoinSskStatusInfo>

    /**
     * Retrofit inserts applicationId into the path URL-encoded.
     */
    @GET("api/v1/ssk-applications/report/{applicationId}")
    suspend fun joinSskReport(
        @Path("applicationId") id: String
    ): Response<ResponseBody>

    @GET("api/v1/ssk-applications/getSSKPdf")
    suspend fun getSSKPdf(
        @Query("OrganisationId") organisationId: String
    ): Response<ResponseBody>

    @GET
    suspend fun downloadDocument(
        @Url url: String
    ): Response<ResponseBody>

}
