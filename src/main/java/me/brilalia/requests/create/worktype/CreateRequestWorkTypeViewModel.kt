/*
 * Drives the work-type step of request creation. On construction it logs an opening event and
 * loads the work-type list into view state, prefixing each image path with the environment string.
 * Base-class loading and error hooks are mirrored into isLoading and isError, and refresh clears
 * isError before reloading. Choosing an item stores it on requestManager as workType and then
 * sends the action to open the reason screen. Spinner position is read from and written to
 * requestManager.position.
 */
package me.brilalia.requests.create.worktype

import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.requests.manager.RequestManager
import me.brilalia.usecases.GetWorkTypesUseCase
import me.brilalia.usecases.models.DictionaryInfo

class CreateRequestWorkTypeViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val environmentManager: EnvironmentManager,
    private val requestManager: RequestManager,
    private val analytics: Analytics,
    private val getWorkTypesUseCase: GetWorkTypesUseCase
) : BaseViewModel<CreateRequestWorkTypeViewState, CreateRequestWorkTypeAction>(
    baseViewModelDependency,
    CreateRequestWorkTypeViewState()
) {

    /**
     * Runs at construction, so loading starts before any view callback arrives.
     */
    init {
        analytics.logEvent(ANALYTICS_WORK_TYPE_OPENED)
        getWorkTypes()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        // Super runs first, then the flag is copied into state for the view.
        setState { state -> state.copy(isLoading = isLoading) }
    }

    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { state -> state.copy(isError = true) }
    }

    fun onViewCreated() {
        sendAction(
            CreateRequestWorkTypeAction.SetSpinnerList(
                index = requestManager.position,
                list = requestManager.setSpinnerList()
            )
        )
    }

    fun onCloseClicked() {
        analytics.logEvent(ANALYTICS_WORK_TYPE_CLICKED_CLOSE)
    }

    fun onItemClicked(item: DictionaryInfo) {
        analytics.logEvent(ANALYTICS_WORK_TYPE_CLICKED_ITEM)
        // workType is assigned before the action is sent, so it is already set when the action
        // goes out.
        requestManager.workType = item
        sendAction(CreateRequestWorkTypeAction.OpenCreateRequestReasonScreen)
    }

    fun setSelectedItem(position: Int) {
        requestManager.position = position
    }

    fun onRefreshButtonClicked() {
        // Cleared first so a retry starts with no error shown; a new failure sets it again through
        // handleGeneralError.
        setState { state -> state.copy(isError = false) }
        getWorkTypes()
    }

    private fun getWorkTypes() {
        launchSafe {
            val info = getWorkTypesUseCase.invoke(
                code = REQUEST_CATEGORY_LINK,
                category = null
            )
            setState { state ->
                state.copy(
                    allItems = info.data.map {
                        // Plain string concatenation with no separator inserted: environment "E"
                        // and imageUrl "/a.png" give "E/a.png".
                        it.copy(imageUrl = environmentManager.getEnvironment() + it.imageUrl)
                    }
                )
            }
        }
    }

    companion object {

        private const val REQUEST_CATEGORY_LINK = "RequestCategory"

        private const val ANALYTICS_WORK_TYPE_OPENED = "create_request_work_type_opened"
        private const val ANALYTICS_WORK_TYPE_CLICKED_ITEM = "create_request_work_type_clicked_item"
        private const val ANALYTICS_WORK_TYPE_CLICKED_CLOSE = "create_request_work_type_clicked_close"
    }
}
