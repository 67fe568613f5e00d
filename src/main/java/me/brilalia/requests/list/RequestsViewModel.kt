/*
 * Loads service requests for a personal or organization tab, prefixes each category icon with the
 * current environment string, and keeps both the raw list and a filtered, sorted copy in view
 * state. Filter choices are stored as hash codes of the chosen labels in two maps: one filled from
 * the filter screen and one from the status selector. Every recomputation runs all filter keys in
 * a fixed order. onViewCreated is the entry point, and when checkHasIinUseCase returns false it
 * only asks the view to show a dialog.
 */
package me.brilalia.requests.list

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.requests.list.models.FilterRequestStatus
import me.brilalia.requests.list.models.RequestStatus
import me.brilalia.requests.list.models.Texts
import me.brilalia.usecases.CheckHasIinUseCase
import me.brilalia.usecases.CheckRequestBetaShownUseCase
import me.brilalia.usecases.CheckUserHasManagementUseCase
import me.brilalia.usecases.GetRequestsUseCase
import me.brilalia.usecases.SaveRequestBetaShownUseCase
import me.brilalia.usecases.models.ComparatorDateAscending
import me.brilalia.usecases.models.ComparatorDateDescending
import me.brilalia.usecases.models.RequestInfo
import me.brilalia.utils.DateTimeUtils

/**
 * Screen state is RequestsFragmentViewState and one-off events are RequestsFragmentAction; the
 * base class gets the dependency and the initial empty state.
 */
class RequestsViewModel(
    private val texts: Texts,
    baseViewModelDependency: BaseViewModelDependency,
    private val environmentManager: EnvironmentManager,
    private val analytics: Analytics,
    private val getRequestsUseCase: GetRequestsUseCase,
    private val checkUserHasManagementUseCase: CheckUserHasManagementUseCase,
    private val checkRequestBetaShownUseCase: CheckRequestBetaShownUseCase,
    private val saveRequestBetaShownUseCase: SaveRequestBetaShownUseCase,
    private val checkHasIinUseCase: CheckHasIinUseCase
) : BaseViewModel<RequestsFragmentViewState, RequestsFragmentAction>(
    baseViewModelDependency, RequestsFragmentViewState()
) {
    /**
     * Keys are PREF_KEY_FILTER_* strings and values are hash codes of the selected labels;
     * onFiltersChanged replaces it wholesale and the filter screen receives it as-is.
     */
    private val filterMap = mutableMapOf<String, Int>()
    /**
     * Holds only PREF_KEY_FILTER_STATUS, so onFiltersChanged clearing filterMap leaves the status
     * choice untouched.
     */
    private val filterByStatus = mutableMapOf<String, Int>()

    /**
     * Base handling runs first, then the flag is mirrored into state for the view.
     */
    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { it.copy(isLoading = isLoading) }
    }

    /**
     * isError stays true until onRefreshButtonClicked resets it.
     */
    override fun handleGeneralError(e: Throwable) {
        super.handleGeneralError(e)
        setState { it.copy(isError = true) }
    }

    /**
     * Analytics, the management check and the beta check run only when checkHasIinUseCase returns
     * true.
     */
    fun onViewCreated() {
        if(checkHasIinUseCase.invoke()) {
            analytics.logEvent("request_opened")
            checkUserHasManagement()
            checkRequestBetaShown()
        } else {
            sendAction(RequestsFragmentAction.ShowIinInformationDialog)
        }
    }

    fun onCreateRequestClicked() {
        analytics.logEvent("requests_clicked_add")
        sendAction(RequestsFragmentAction.OpenCreateRequestAddressScreen)
    }

    /**
     * Tab index 0 means personal and 1 means organization; it is stored before loading so refresh
     * and the management check reuse it.
     */
    fun onMyRequestsClicked() {
        setState { it.copy(lastSelectedTab = 0) }
        getRequests(isFromOrganization = false)
    }

    fun onRcRequestsClicked() {
        setState { it.copy(lastSelectedTab = 1) }
        getRequests(isFromOrganization = true)
    }

    /**
     * Re-filters the already loaded list without a new fetch; checkedId is compared against status
     * hash codes.
     */
    fun onFilterSelected(checkedId: Int) {
        filterByStatus["PREF_KEY_FILTER_STATUS"] = checkedId
        setState { it.copy(filteredRequests = filterRequests(it.requests)) }
    }

    /**
     * The casts are unchecked, so a non-String key or a non-Int value throws ClassCastException.
     * Nothing is re-filtered here; the new filters apply on the next load or status selection.
     */
    fun onFiltersChanged(filters: Map<*, *>) {
        filterMap.clear()
        filters.forEach {
            filterMap[(it.key as String)] = (it.value as Int)
        }
    }

    /**
     * Nothing is sent while the view state holds no value.
     */
    fun onFilterClicked() {
        viewState.value?.let {
            sendAction(RequestsFragmentAction.OpenFilterScreen(it.requests, filterMap))
        }
    }

    /**
     * Any tab value other than 1, including a null state, reloads the personal list.
     */
    fun onRefreshButtonClicked() {
        setState { it.copy(isError = false) }
        getRequests(isFromOrganization = viewState.value?.lastSelectedTab == 1)
    }

    fun onOkBetaButtonClicked() {
        saveRequestBetaShownUseCase.invoke()
    }

    /**
     * The selector receives the current tab, with 0 when the state is null.
     */
    private fun checkUserHasManagement() {
        launchSafe {
            val managementInfo = checkUserHasManagementUseCase.invoke()
            if (managementInfo.hasOrganization) {
                sendAction(RequestsFragmentAction.ShowManagementSelector(viewState.value?.lastSelectedTab ?: 0))
            }
            // The list of the selected tab loads: the personal one unless the organization tab was chosen.
            getRequests(isFromOrganization = viewState.value?.lastSelectedTab == 1)
        }
    }

    /**
     * The message keeps appearing until onOkBetaButtonClicked saves that it was shown.
     */
    private fun checkRequestBetaShown() {
        if (!checkRequestBetaShownUseCase.invoke())
            sendAction(RequestsFragmentAction.ShowBetaMessage)
    }

    /**
     * Runs inside launchSafe, so a failing fetch goes through the base class's error handling
     * instead of crashing the caller.
     */
    private fun getRequests(isFromOrganization: Boolean) {
        launchSafe {
            val getRequestsInfo = getRequestsUseCase.invoke(isFromOrganization)
            setState {
                // The icon becomes environment plus icon path: environment "E/" and icon "a.png"
                // give "E/a.png".
                val newRequests = getRequestsInfo.requestList.map { requestInfo ->
                    requestInfo.copy(categoryIcon = "${environmentManager.getEnvironment()}${requestInfo.categoryIcon}")
                }
                it.copy(
                    requests = newRequests,
                    filteredRequests = filterRequests(newRequests)
                )
            }

            // The counts come from the same response and are sent in a fixed order from ALL to
            // CANCELED. The current status selection goes with them and is null when none was
            // chosen.
            val items = mutableListOf(
                FilterRequestStatus(RequestStatus.ALL, getRequestsInfo.all),
                FilterRequestStatus(RequestStatus.NEW, getRequestsInfo.new),
                FilterRequestStatus(RequestStatus.WORK, getRequestsInfo.work),
                FilterRequestStatus(RequestStatus.EXECUTED, getRequestsInfo.executed),
                FilterRequestStatus(RequestStatus.COMPLETED, getRequestsInfo.completed),
                FilterRequestStatus(RequestStatus.REJECTED, getRequestsInfo.rejected),
                FilterRequestStatus(RequestStatus.CANCELED, getRequestsInfo.canceled)
            )
            sendAction(RequestsFragmentAction.ShowFilterItems(items, filterByStatus["PREF_KEY_FILTER_STATUS"]))
        }
    }

    /**
     * The three narrowing filters and the date filter run first, and sorting runs last, so it
     * orders only what survived. The lateness step always sorts, even with no filters set.
     */
    private fun filterRequests(requestList: List<RequestInfo>): List<RequestInfo> {
        var sortedList = requestList
        sortedList = filterOnEachParameter(sortedList, "PREF_KEY_FILTER_ADDRESS")
        sortedList = filterOnEachParameter(sortedList, "PREF_KEY_FILTER_STATUS")
        sortedList = filterOnEachParameter(sortedList, "PREF_KEY_FILTER_WORKTYPE")
        sortedList = filterOnEachParameter(sortedList, "PREF_KEY_FILTER_DATE")
        sortedList = filterOnEachParameter(sortedList, "PREF_KEY_FILTER_LATENESS")

        return sortedList
    }

    /**
     * Each branch returns its input unchanged when its key is absent, and an unknown filterType
     * falls through to the same result.
     */
    private fun filterOnEachParameter(requestList: List<RequestInfo>, filterType: String): List<RequestInfo> {
        var sortedList = requestList

        when (filterType) {
            //Адрес
            "PREF_KEY_FILTER_ADDRESS" -> {
                // Skipped when no address was chosen or the stored hash equals that of texts.all.
                if (filterMap["PREF_KEY_FILTER_ADDRESS"] != null && filterMap["PREF_KEY_FILTER_ADDRESS"] != texts.all.hashCode()) {
                    sortedList =
                        sortedList.filter { it.address.hashCode() == filterMap["PREF_KEY_FILTER_ADDRESS"] }
                }
            }

            // По статусу
            "PREF_KEY_FILTER_STATUS" -> {
                // 96673 is the hash code of "all"
                if (filterByStatus["PREF_KEY_FILTER_STATUS"] != null && filterByStatus["PREF_KEY_FILTER_STATUS"] != 96673) {
                    // Keeps only requests whose status hash equals the selected checkedId.
                    sortedList =
                        sortedList.filter { it.status.hashCode() == filterByStatus["PREF_KEY_FILTER_STATUS"] }
                }
            }

            //По виду работ
            "PREF_KEY_FILTER_WORKTYPE" -> {
                if (filterMap["PREF_KEY_FILTER_WORKTYPE"] != null && filterMap["PREF_KEY_FILTER_WORKTYPE"] != texts.all.hashCode()) {
                    // A null category name is compared as hash 0.
                    sortedList =
                        sortedList.filter { (it.categoryName?.hashCode() ?: 0) == filterMap["PREF_KEY_FILTER_WORKTYPE"] }
                }
            }

            //По дате
            "PREF_KEY_FILTER_DATE" -> {
                // A missing or unrecognized date value leaves the list unfiltered.
                when (filterMap["PREF_KEY_FILTER_DATE"]) {
                    // Compares getFormattedDay output for the creation time and for now.
                    texts.today.hashCode() -> {
                        sortedList = sortedList.filter {
                            DateTimeUtils.getFormattedDay(it.dateOfCreation.time) == DateTimeUtils.getFormattedDay(
                                Date().time
                            )
                        }
                    }
                    texts.yesterday.hashCode() -> {
                        // A fresh Calendar is built for each element, and its date is one day back
                        // from now.
                        sortedList = sortedList.filter {
                            val cal = Calendar.getInstance()
                            cal.add(Calendar.DATE, -1)
                            DateTimeUtils.getFormattedDate(it.dateOfCreation.time) == DateTimeUtils.getFormattedDate(
                                cal.time.time
                            )
                        }
                    }
                    // The cutoff is the day seven days back, reduced to a date and parsed with the
                    // same pattern, so time of day is dropped. before() is strict, so requests
                    // from the cutoff day itself are left out.
                    texts.forWeek.hashCode() -> {
                        sortedList = sortedList.filter {
                            // The parse calls succeed only while getFormattedDate output fits the
                            // dd.MM.yyyy pattern; otherwise parse throws.
                            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                            val cal = Calendar.getInstance()
                            cal.add(Calendar.DATE, -7)
                            formatter.parse(DateTimeUtils.getFormattedDate(cal.time.time))!!
                                .before(formatter.parse(DateTimeUtils.getFormattedDate(it.dateOfCreation.time)))
                        }
                    }
                    texts.forMonth.hashCode() -> {
                        sortedList = sortedList.filter {
                            // Keeps requests whose getFormattedDateMonth value matches the current
                            // time's.
                            DateTimeUtils.getFormattedDateMonth(it.dateOfCreation.time) == DateTimeUtils.getFormattedDateMonth(
                                Date().time
                            )
                        }
                    }
                }
            }

            //Сортировка
            "PREF_KEY_FILTER_LATENESS" -> {
                // The texts.latest label selects ComparatorDateAscending. Any other value,
                // including none, selects ComparatorDateDescending.
                when (filterMap["PREF_KEY_FILTER_LATENESS"]) {
                    texts.latest.hashCode() -> sortedList = sortedList.sortedWith(
                        ComparatorDateAscending()
                    )
                    else -> sortedList = sortedList.sortedWith(ComparatorDateDescending())
                }
            }
        }
        // For the date branch, a match keeps the list's order, and the final order comes from the
        // lateness step.
        return sortedList
    }
}
