/*
 * Meeting screen state: a loading flag plus meeting details, starting from a default-constructed
 * OfflineMeetingDetailedInfo.
 */
package me.brilalia.events.offline

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.OfflineMeetingDetailedInfo

data class MeetingViewState(
    val isLoading: Boolean = false,
    val meetingDetail: OfflineMeetingDetailedInfo = OfflineMeetingDetailedInfo(),
) : ViewState
