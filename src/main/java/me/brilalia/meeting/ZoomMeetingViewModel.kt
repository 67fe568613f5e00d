/*
 * Starts loading the meeting list as soon as the view model is built and publishes each result as
 * a new copy of ZoomMeetingViewState.
 */
package me.brilalia.meeting

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.usecases.GetMeetingListUseCase

class ZoomMeetingViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getMeetingListUseCase: GetMeetingListUseCase
) :
    BaseViewModel<ZoomMeetingViewState, Action>(
        baseViewModelDependency,
        ZoomMeetingViewState()
    ) {

    init {
        getMeetingList()
    }

    /**
     * Copies the base class's loading signal into the state's isLoading field, so the screen state
     * tracks it.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    private fun getMeetingList() {
        launchSafe {
            val meetings = getMeetingListUseCase.invoke()
            setState { copy(meetings = meetings) }
        }
    }
}
