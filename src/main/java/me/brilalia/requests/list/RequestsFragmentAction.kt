/*
 * Actions the requests list sends to its fragment, opening the filter or create-request screens,
 * showing dialogs or showing status filter items. OpenFilterScreen carries the requests and filter
 * map that RequestsFilterViewModel takes in its constructor.
 */
package me.brilalia.requests.list

import me.brilalia.base.Action
import me.brilalia.requests.list.models.FilterRequestStatus
import me.brilalia.usecases.models.RequestInfo

sealed class RequestsFragmentAction : Action {

    class OpenFilterScreen(
        val requests: List<RequestInfo>,
        val filterMap: Map<String, Int>
    ) : RequestsFragmentAction()

    class ShowManagementSelector(
        val lastSelectedTab: Int
    ) : RequestsFragmentAction()

    object OpenCreateRequestAddressScreen : RequestsFragmentAction()

    object ShowIinInformationDialog : RequestsFragmentAction()

    object ShowBetaMessage : RequestsFragmentAction()

    /**
     * A null selectedFilter means no status filter is chosen.
     */
    class ShowFilterItems(
        val filtersByStatus: List<FilterRequestStatus>,
        val selectedFilter: Int?
    ) : RequestsFragmentAction()
}
