/*
 * Keeps the filter screen's choices as a map from four fixed preference keys to integer ids,
 * seeded from the caller's initial map or from defaults. onViewCreated must run first: it fills
 * the map and then sends the view the address list, the work-type map and the checked ids. Each
 * item click overwrites one key. Clean restores the defaults, and close hands the map back through
 * CloseFilterScreen.
 */
package me.brilalia.requests.list

import me.brilalia.base.Action
import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.EmptyState
import me.brilalia.usecases.models.RequestInfo

class RequestsFilterViewModel(
    private val requests: List<RequestInfo>,
    private val initialFilterMap: Map<String, Int>,
    private val all: String,
    private val latest: String,
    baseViewModelDependency: BaseViewModelDependency
) : BaseViewModel<EmptyState, Action>(
    baseViewModelDependency,
    EmptyState
) {

    /**
     * Empty until onViewCreated or onCleanClicked fills it, so closing before either sends an
     * empty map.
     */
    private val filterMap: MutableMap<String, Int> = mutableMapOf()

    fun onViewCreated() {
        initializeValues()
        setFilterParameterLists(requests)
    }

    fun onCloseClicked() {
        sendAction(RequestFilterAction.CloseFilterScreen(filterMap))
    }

    fun onCleanClicked() {
        // Only the map is reset; the lists are not sent again, and the view gets ResetToDefault to
        // clear its own checks.
        initializeDefaultValues()
        sendAction(RequestFilterAction.ResetToDefault)
    }

    fun onFilterAddressItemClicked(id: Int) {
        filterMap["PREF_KEY_FILTER_ADDRESS"] = id
    }

    fun onFilterWorkTypeItemClicked(id: Int) {
        filterMap["PREF_KEY_FILTER_WORKTYPE"] = id
    }

    fun onFilterDateClicked(id: Int) {
        filterMap["PREF_KEY_FILTER_DATE"] = id
    }

    fun onFilterLatenessClicked(id: Int) {
        filterMap["PREF_KEY_FILTER_LATENESS"] = id
    }

    private fun initializeDefaultValues() {
        // Address, work type and date default to the hash of all, while lateness defaults to the
        // hash of latest.
        filterMap["PREF_KEY_FILTER_ADDRESS"] = all.hashCode()
        filterMap["PREF_KEY_FILTER_WORKTYPE"] = all.hashCode()
        filterMap["PREF_KEY_FILTER_DATE"] = all.hashCode()
        filterMap["PREF_KEY_FILTER_LATENESS"] = latest.hashCode()
    }

    private fun initializeValues() {
        // Each key missing from initialFilterMap falls back to its default, and any extra keys in
        // it are ignored.
        filterMap["PREF_KEY_FILTER_ADDRESS"] = initialFilterMap["PREF_KEY_FILTER_ADDRESS"] ?: all.hashCode()
        filterMap["PREF_KEY_FILTER_WORKTYPE"] = initialFilterMap["PREF_KEY_FILTER_WORKTYPE"] ?: all.hashCode()
        filterMap["PREF_KEY_FILTER_DATE"] = initialFilterMap["PREF_KEY_FILTER_DATE"] ?: all.hashCode()
        filterMap["PREF_KEY_FILTER_LATENESS"] = initialFilterMap["PREF_KEY_FILTER_LATENESS"] ?: latest.hashCode()
    }

    private fun setFilterParameterLists(requests: List<RequestInfo>) {
        // One entry per request, so duplicates stay and a null address becomes an empty string:
        // addresses A, null, A give [all, A, "", A].
        val filterAddress =
            listOf(all) + requests.map { request -> request.address.orEmpty() }
        // Skips requests without a category; a repeated name keeps its first position but takes
        // the last icon seen.
        val filterWorkType = LinkedHashMap<String, String>().apply {
            requests.forEach { request ->
                request.categoryName?.let {
                    put(it,
                        request.categoryIcon)
                }
            }
        }
        // The map keeps insertion order, so the ids come in key order: address, work type, date,
        // lateness.
        val checkedFilterIds = filterMap.values.toList()

        sendAction(RequestFilterAction.SetCheckedFilterParameters(checkedFilterIds, filterAddress, filterWorkType))
    }
}
