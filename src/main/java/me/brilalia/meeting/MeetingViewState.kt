/*
 * Screen state; starts as not loading with an empty MeetingDetailedInfo.
 */
package me.brilalia.meeting

import me.brilalia.base.ViewState
import me.brilalia.usecases.models.MeetingDetailedInfo

data class MeetingViewState(
  val isLoading: Boolean = false,
  val meetingDetail: MeetingDetailedInfo = MeetingDetailedInfo()
) : ViewState
