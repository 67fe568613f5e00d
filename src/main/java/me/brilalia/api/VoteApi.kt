/*
 * Declares questionnaire calls: listing votes and their details, dashboard data, sending a
 * confirmation code and multipart results, QR data and certificate checks, and downloading a
 * report. Most calls parse JSON into usecase models and throw on a non-2xx status. getDocument
 * instead streams the raw response.
 */
package me.brilalia.api

import me.brilalia.api.models.QrCertificationRequest
import me.brilalia.api.models.QrDataRequest
import me.brilalia.api.models.VoteCodeRequest
import me.brilalia.usecases.models.ActiveQuestionnairesInfo
import me.brilalia.usecases.models.DashboardInfo
import me.brilalia.usecases.models.QrCertificationInfo
import me.brilalia.usecases.models.QrDataInfo
import me.brilalia.usecases.models.QuestionnaireInfo
import me.brilalia.usecases.models.VoteDetailInfo
import me.brilalia.usecases.models.VoteInfo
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

interface VoteApi {

    @GET("api/v3/questionnaires/list")
    suspend fun getVotes(): List<VoteInfo>

    @GET("api/v2/questionnaires/{questionnaireId}")
    suspend fun getVoteDetail(@Path("questionnaireId") id: String): VoteDetailInfo

    @GET("api/v2/questionnaires/apartmentsAnswers/{questionnaireId}")
    suspend fun getQuestions(@Path("questionnaireId") id: String): QuestionnaireInfo

    @GET("api/v1/dashboard/active_questionnaires")
    suspend fun getActiveQuestionnaires(): List<ActiveQuestionnairesInfo>

    /**
     * A null voteId drops the QuestionnaireId query, so the request is sent with no query string.
     */
    @GET("api/v2/dashboard/getData")
    suspend fun getDashboardData(
        @Query("QuestionnaireId") voteId: String?,
    ): DashboardInfo

    @POST("api/v1/questionnaires/confirmation/send")
    suspend fun sendCode(@Body body: VoteCodeRequest)

    /**
     * The caller assembles every part, and Retrofit only joins them into one multipart POST.
     */
    @Multipart
    @POST("api/v2/questionnaires/result")
    suspend fun sendVoteResults(@Part body: List<MultipartBody.Part>)

    @POST("api/v1/questionnaires/getupqrdata")
    suspend fun getQrData(@Body body: QrDataRequest): QrDataInfo

    @POST("api/v1/certificates/checkQR")
    suspend fun getQrCertificate(@Body body: QrCertificationRequest): QrCertificationInfo

    @GET("api/v1/questionnaires/report/{questionnaireId}")
    @Streaming
    suspend fun getDocument(@Path("questionnaireId") voteId: String?): Response<ResponseBody>
}
