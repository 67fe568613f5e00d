/*
 * Registers for a meeting through MeetingApi and returns the raw Retrofit response without
 * inspecting it.
 */
package me.brilalia.usecases

import me.brilalia.api.MeetingApi
import retrofit2.Response

class RegisterToMeetingUseCase(private val meetingApi: MeetingApi) {
    suspend operator fun invoke(meetingId: String, zoomMeetingId: String): Response<Unit> {
        return meetingApi.registerToMeeting(meetingId, zoomMeetingId)
    }
}
