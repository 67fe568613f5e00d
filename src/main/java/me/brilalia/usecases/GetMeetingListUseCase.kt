/*
 * Returns the meeting list by delegating directly to MeetingApi.getMeetingList as a suspend call.
 */
package me.brilalia.usecases

import me.brilalia.api.MeetingApi
import me.brilalia.usecases.models.MeetingInfo

class GetMeetingListUseCase(private val meetingApi: MeetingApi) {

    suspend operator fun invoke(): List<MeetingInfo> = meetingApi.getMeetingList()
}
