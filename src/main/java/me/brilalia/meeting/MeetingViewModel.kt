/*
 * Runs the meeting screen. On creation it fetches the meeting detail for the given id and stores
 * it in MeetingViewState. The register and cancel clicks call their use cases with the meeting id
 * and the zoomMeetingId from the current state, then fetch the detail again. Each of these network
 * sequences runs inside launchSafe. Every state change goes through a setState copy, so the
 * loading flag and the detail live in one immutable state object.
 */
package me.brilalia.meeting

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.CancelRegistrationToMeetingUseCase
import me.brilalia.usecases.GetMeetingDetailUseCase
import me.brilalia.usecases.RegisterToMeetingUseCase

class MeetingViewModel(
  meetingId: String,
  baseViewModelDependency: BaseViewModelDependency,
  private val getMeetingDetailUseCase: GetMeetingDetailUseCase,
  private val registerToMeetingUseCase: RegisterToMeetingUseCase,
  private val cancelRegistrationToMeetingUseCase: CancelRegistrationToMeetingUseCase,
) : BaseViewModel<MeetingViewState, MeetingAction>(
  baseViewModelDependency,
  MeetingViewState()
) {

  init {
    getMeetingDetail(meetingId)
  }

  /**
   * Keeps the base loading handling and also copies the flag into the view state so the screen can
   * render it.
   */
  override fun handleLoading(isLoading: Boolean) {
    super.handleLoading(isLoading)
    setState { copy(isLoading = isLoading) }
  }

  fun onRegisterButtonClicked(meetingId: String) {
    viewState.value
      ?.meetingDetail
      ?.zoomMeetingId
      ?.let { zoomMeetingId ->
        launchSafe {
          val registerResponse = registerToMeetingUseCase.invoke(meetingId, zoomMeetingId)
          // A failed registration ends here with no dialog and no detail refresh.
          if (!registerResponse.isSuccessful) {
            return@launchSafe
          }

          sendAction(MeetingAction.ShowRegisterSuccessDialog)
          val meetingDetail = getMeetingDetailUseCase(meetingId)
          setState { copy(meetingDetail = meetingDetail) }
        }
      }
  }

  fun onCancelRegisterButtonClicked(meetingId: String) {
    viewState.value
      ?.meetingDetail
      ?.zoomMeetingId
      ?.let { zoomMeetingId ->
        launchSafe {
          cancelRegistrationToMeetingUseCase.invoke(meetingId, zoomMeetingId)
          val meetingDetail = getMeetingDetailUseCase(meetingId)
          setState { copy(meetingDetail = meetingDetail) }
        }
      }
  }

  private fun getMeetingDetail(meetingId: String) {
    launchSafe {
      val meetingDetail = getMeetingDetailUseCase(meetingId)
      setState { copy(meetingDetail = meetingDetail) }
    }
  }

}
