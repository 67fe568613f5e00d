/*
 * Declares Retrofit calls for online (Zoom) and offline meetings: listing them, looking up
 * details, and registering or cancelling a registration. Online calls pass both the meeting id and
 * the Zoom meeting id as query parameters. Offline calls send an OfflineMeetingRequest body
 * instead.
 */
package me.brilalia.api

import me.brilalia.api.models.OfflineMeetingRequest
import me.brilalia.usecases.models.MeetingDetailedInfo
import me.brilalia.usecases.models.MeetingInfo
import me.brilalia.usecases.models.OfflineMeetingDetailedInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface MeetingApi {

    @GET("api/v1/zoom/getMeetingsListByUser")
    suspend fun getMeetingList(): List<MeetingInfo>

    /**
     * This call returns Response<Unit>, so a non-2xx status does not throw, and the caller must
     * check isSuccessful.
     */
    @POST("api/v1/zoom/registerToMeeting")
    suspend fun registerToMeeting(
        @Query("MeetingId") meetingId: String,
        @Query("ZoomMeetingId") zoomMeetingId: String,
    ): Response<Unit>

    @POST("api/v1/zoom/cancelRegistrationToMeeting")
    suspend fun cancelRegistrationToMeeting(
        @Query("MeetingId") meetingId: String,
        @Query("ZoomMeetingId") zoomMeetingId: String,
    )

    @GET("api/v1/offlineMeeting/getDetailedInfo")
    suspend fun getOfflineMeetingInfo(
        @Query("MeetingId") meetingId: String
    ): OfflineMeetingDetailedInfo

    @POST("api/v1/offlineMeeting/registerOfflineMeeting")
    suspend fun registerToOfflineMeeting(
        @Body body: OfflineMeetingRequest
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "api/v1/offlineMeeting/deregisterOfflineMeeting", hasBody = true)
    suspend fun cancelRegistrationToOfflineMeeting(
        @Body body: OfflineMeetingRequest
    ): Response<Unit>

    @GET("api/v1/zoom/getDetailedMeetingData")
    suspend fun getZoomDetail(
        @Query("MeetingId") meetingId: String
    ): MeetingDetailedInfo
}
