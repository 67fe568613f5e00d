/*
 * Registers for an offline meeting by wrapping its ID in an OfflineMeetingRequest; callers check
 * the returned Retrofit Response for success.
 */
package me.brilalia.events.usecases

import me.brilalia.api.MeetingApi
import me.brilalia.api.models.OfflineMeetingRequest
import retrofit2.Response

class RegisterToOfflineMeetingUseCase(
    private val meetingApi: MeetingApi,
) {
    suspend operator fun invoke(meetingId: String): Response<Unit> {
        return meetingApi.registerToOfflineMeeting(OfflineMeetingRequest(meetingId))
    }
}
