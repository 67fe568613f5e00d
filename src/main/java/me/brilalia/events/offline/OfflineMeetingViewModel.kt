/*
 * Drives a screen for one offline meeting. Building it starts loading the meeting's detail.
 * Register and cancel each run a use case and, only on a successful response, reload the detail
 * into MeetingViewState. Each piece of work runs inside a launchSafe block, and loading changes
 * are copied into the state's isLoading flag.
 */
package me.brilalia.events.offline

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.events.usecases.CancelRegistrationToOfflineMeetingUseCase
import me.brilalia.events.usecases.GetOfflineMeetingDetailUseCase
import me.brilalia.events.usecases.RegisterToOfflineMeetingUseCase

class OfflineMeetingViewModel(
    meetingId: String,
    baseViewModelDependency: BaseViewModelDependency,
    private val getOfflineMeetingDetailUseCase: GetOfflineMeetingDetailUseCase,
    private val registerToOfflineMeetingUseCase: RegisterToOfflineMeetingUseCase,
    private val cancelRegistrationToOfflineMeetingUseCase: CancelRegistrationToOfflineMeetingUseCase
) : BaseViewModel<MeetingViewState, Action>(
    baseViewModelDependency,
    MeetingViewState()
) {
    init {
        // Loading starts at construction, so the screen needs no separate start call.
        getMeetingDetail(meetingId)
    }

    override fun handleLoading(isLoading: Boolean) {
        // The base handling runs first, and copy leaves every other state field unchanged.
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onRegisterButtonClicked(meetingId: String) {
        launchSafe {
            val response = registerToOfflineMeetingUseCase(meetingId)
            // A failed response ends the block with no dialog and no refresh, so the old detail
            // stays in state.
            if (!response.isSuccessful) return@launchSafe
            // The dialog action is sent before the reload, so it is already out even if the reload
            // then fails.
            sendAction(MeetingAction.ShowRegisterSuccessDialog)
            val info = getOfflineMeetingDetailUseCase(meetingId)
            setState { copy(meetingDetail = info) }
        }
    }

    fun onCancelRegisterButtonClicked(meetingId: String) {
        launchSafe {
            val response = cancelRegistrationToOfflineMeetingUseCase(meetingId)
            // Unlike registration, a successful cancel sends no action, and only the refreshed
            // detail shows the change.
            if (!response.isSuccessful) return@launchSafe
            val info = getOfflineMeetingDetailUseCase(meetingId)
            setState { copy(meetingDetail = info) }
        }
    }

    private fun getMeetingDetail(meetingId: String) {
        launchSafe {
            val info = getOfflineMeetingDetailUseCase(meetingId)
            setState { copy(meetingDetail = info) }
        }
    }
}
