/*
 * Loads the detailed info for one offline meeting by ID straight from the meeting API, with no
 * further processing.
 */
package me.brilalia.events.usecases

import me.brilalia.api.MeetingApi
import me.brilalia.usecases.models.OfflineMeetingDetailedInfo

class GetOfflineMeetingDetailUseCase(
    private val meetingApi: MeetingApi,
) {
    suspend operator fun invoke(meetingId: String): OfflineMeetingDetailedInfo {
        return meetingApi.getOfflineMeetingInfo(meetingId)
    }
}
