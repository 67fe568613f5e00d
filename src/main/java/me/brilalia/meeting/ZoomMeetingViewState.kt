/*
 * Holds the meeting screen's loading flag and meetings, starting empty and not loading.
 */
package me.brilalia.meeting

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.MeetingInfo

data class ZoomMeetingViewState(
    val isLoading: Boolean = false,
    val meetings: List<MeetingInfo> = emptyList()
) : ViewState
