/*
 * Declares the billing and payment calls: accounts and bills, creating and submitting a payment,
 * polling payment state, managing frequent payments, and payment history. pay accepts the PayInfo
 * model that getPayment returns, so a created payment's result can be submitted as it is.
 * Electronic-vote and house-card payments have their own pay and state-check calls. The house-card
 * state endpoint is declared twice, once for a parsed reply and once for a raw streamed reply.
 */
package me.brilalia.api

import me.brilalia.api.models.ElectronicVotePaymentStateRequest
import me.brilalia.api.models.GetBillsRequest
import me.brilalia.api.models.GetPaymentRequest
import me.brilalia.api.models.HouseCardPaymentStateRequest
import me.brilalia.api.models.PayElectronicVoteRequest
import me.brilalia.api.models.PayHouseCardRequest
import me.brilalia.api.models.PaymentAccountRequest
import me.brilalia.api.models.RenamePaymentRequest
import me.brilalia.usecases.models.AccountInfo
import me.brilalia.usecases.models.ElectronicVotePaymentInfo
import me.brilalia.usecases.models.PayElectronicVoteInfo
import me.brilalia.usecases.models.PayInfo
import me.brilalia.usecases.models.PaymentFrameInfo
import me.brilalia.usecases.models.PaymentFrequentInfo
import me.brilalia.usecases.models.PaymentHistoryInfo
import me.brilalia.usecases.models.PaymentInfo
import me.brilalia.usecases.models.PaymentVotingInfo
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface PaymentApi {

    @GET("api/v3/buh/list/cond/ev")
    suspend fun getInfo(): List<PaymentVotingInfo>

    @POST("api/v2/buh/account")
    suspend fun getAccount(
        @Body body: PaymentAccountRequest
    ): AccountInfo

    @POST("api/v4/buh/bills")
    suspend fun getBills(
        @Body body: GetBillsRequest
    ): PaymentInfo

    /**
     * A null id makes Retrofit throw an IllegalArgumentException before any request is sent,
     * because path values must be non-null.
     */
    @GET("api/v4/buh/bill/{id}")
    suspend fun getBill(
        @Path("id") id: String?
    ): PaymentInfo

    @POST("api/v3/buh/create/payment")
    suspend fun getPayment(
        @Body body: GetPaymentRequest
    ): PayInfo

    @POST("api/v3/buh/pay")
    suspend fun pay(@Body payInfo: PayInfo): PaymentFrameInfo

    /**
     * This method shares its endpoint with checkHouseCardPaymentSuccessState. This one parses the
     * body as ElectronicVotePaymentInfo and throws on a non-2xx status.
     */
    @POST("api/v2/buh/check/payment/pd/state")
    suspend fun checkHouseCardPaymentFailedState(
        @Body body: HouseCardPaymentStateRequest
    ): ElectronicVotePaymentInfo

    /**
     * Same POST, but returned as a streamed raw Response, so the caller checks the status and
     * reads the body itself instead of getting JSON parsing.
     */
    @Streaming
    @POST("api/v2/buh/check/payment/pd/state")
    suspend fun checkHouseCardPaymentSuccessState(
        @Body body: HouseCardPaymentStateRequest
    ): Response<ResponseBody>

    @POST("api/v3/buh/check/payment/state")
    suspend fun checkPaymentState(
        @Body body: HouseCardPaymentStateRequest
    ): ElectronicVotePaymentInfo

    @POST("api/v1/buh/pay/ev")
    suspend fun payElectronicVote(
        @Body body: PayElectronicVoteRequest,
    ): PayElectronicVoteInfo

    @POST("api/v1/buh/pay/pd")
    suspend fun payHouseCard(
        @Body body: PayHouseCardRequest,
    ): PayElectronicVoteInfo

    @POST("api/v1/buh/check/payment/ev/state")
    suspend fun checkElectronicVotePaymentState(
        @Body body: ElectronicVotePaymentStateRequest
    ): ElectronicVotePaymentInfo

    @GET("api/v3/buh/frequentpayments")
    suspend fun getFrequent(): List<PaymentFrequentInfo>

    @DELETE("api/v2/buh/frequentpayments/delete/{id}")
    suspend fun deleteFrequent(
        @Path("id") id: String?,
    )

    /**
     * The id goes in the URL path, while the new name travels in the JSON body.
     */
    @POST("api/v2/buh/frequentpayments/rename/{id}")
    suspend fun renameFrequent(
        @Path("id") id: String,
        @Body renamePaymentRequest: RenamePaymentRequest
    )

    @GET("api/v1/buh/payment/history")
    suspend fun getHistory(): List<PaymentHistoryInfo>

    @Streaming
    @GET("api/v2/buh/payment/history/{historyPaymentId}")
    suspend fun getHistoryDetail(
        @Path("historyPaymentId") id: String
    ): Response<ResponseBody>
}
