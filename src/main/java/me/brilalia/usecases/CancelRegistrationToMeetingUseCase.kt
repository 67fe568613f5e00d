/*
 * Cancels a registration to a meeting, forwarding meetingId and zoomMeetingId unchanged to the
 * meeting API and discarding the result.
 */
package me.brilalia.usecases

import me.brilalia.api.MeetingApi

class CancelRegistrationToMeetingUseCase constructor(
        private val meetingApi: MeetingApi
) {
    suspend operator fun invoke(meetingId: String, zoomMeetingId: String) {
        meetingApi.cancelRegistrationToMeeting(meetingId, zoomMeetingId)
    }
}
