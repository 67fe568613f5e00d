/*
 * Loads one meeting's detailed info by passing the meeting id straight to
 * MeetingApi.getZoomDetail.
 */
package me.brilalia.usecases

import me.brilalia.api.MeetingApi
import me.brilalia.usecases.models.MeetingDetailedInfo

class GetMeetingDetailUseCase(private val meetingApi: MeetingApi) {

    suspend operator fun invoke(meetingId: String): MeetingDetailedInfo =
        meetingApi.getZoomDetail(meetingId)
}
