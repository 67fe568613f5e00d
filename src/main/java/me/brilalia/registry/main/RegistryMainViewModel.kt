/*
 * Drives a registry screen that loads organisations and two filter lists (areas and types of
 * activity) on creation, then narrows the organisation list locally by search text or by selected
 * filter items. Loaded data, filter lists and the narrowed list all live in one view state changed
 * through setState. Click handlers read that state and send actions carrying the matching
 * organisation or filter list. Each search or filter replaces filteredOrganisations instead of
 * combining with the others, and null there means no narrowing.
 */
package me.brilalia.registry.main

import me.brilalia.base.BaseViewModel
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.registry.main.model.FilterItem
import me.brilalia.registry.main.model.YesNo
import me.brilalia.registry.usecases.GetOrganisationsUseCase
import me.brilalia.registry.usecases.GetRegistryFilterUseCase

class RegistryMainViewModel(
    baseViewModelDependency: BaseViewModelDependency,
    private val getOrganisationsUseCase: GetOrganisationsUseCase,
    private val getRegistryFilterUseCase: GetRegistryFilterUseCase
) :
    BaseViewModel<RegistryMainViewState, RegistryMainAction>(
        baseViewModelDependency,
        RegistryMainViewState()
    ) {

    /**
     * The three loads run independently and may finish in any order; getOrganisations also
     * rewrites areas and typesOfActivity, but only to clear isSelected on whatever lists the state
     * holds at that moment.
     */
    init {
        getOrganisations()
        getAreasForFilter()
        getTypesOfActivityForFilter()
    }

    override fun handleLoading(isLoading: Boolean) {
        super.handleLoading(isLoading)
        setState { copy(isLoading = isLoading) }
    }

    fun onOrganisationClicked(point: Point) {
        // Finds the full organisation by the point's id; if state or organisations are not loaded
        // yet, or nothing matches, no action is sent.
        val organisation = viewState.value?.organisations?.find { it.id == point.id }
        organisation?.let {
            sendAction(RegistryMainAction.ShowOrganisationInfo(it))
        }
    }

    fun onAreaClicked() {
        val areas = viewState.value?.areas
        areas?.let {
            sendAction(RegistryMainAction.ShowAreasFilter(it))
        }
    }

    fun onTypeOfActivityClicked() {
        val typesOfActivity = viewState.value?.typesOfActivity
        typesOfActivity?.let {
            sendAction(RegistryMainAction.ShowTypesOfActivityFilter(it))
        }
    }

    /**
     * Search always scans the full organisations list, not a filter's result, so typing discards
     * any area or activity narrowing; matching is a case-insensitive substring test, so "bank"
     * matches "Central Bank".
     */
    fun onSearchTextChanged(text: String) {
        // A blank query clears the search, so every organisation is listed.
        if (text.isBlank()) {
            setState { copy(filteredOrganisations = null) }
        } else {
            val filteredList = viewState.value?.organisations?.filter {
                it.name.contains(
                    other = text,
                    ignoreCase = true
                )
            }
            filteredList?.let {
                setState { copy(filteredOrganisations = filteredList) }
            }
        }
    }

    /**
     * Keeps organisations whose cato equals the shortName of any selected area; the given list,
     * ticks included, is stored back so the filter shows the same selection next time.
     */
    fun onAreasSelected(areas: List<FilterItem>) {
        viewState.value?.let { viewState ->
            viewState.organisations?.let { list ->
                val selectedAreas = areas.filter { it.isSelected }
                // With no area selected, there is no filter, the same value a blank search sets.
                val filteredList = list.filter { item ->
                    selectedAreas.any { it.shortName == item.cato }
                }.takeIf { selectedAreas.isNotEmpty() }
                setState { copy(filteredOrganisations = filteredList, areas = areas) }
            }
        }
    }

    fun onTypesOfActivitySelected(typesOfActivity: List<FilterItem>) {
        viewState.value?.let { viewState ->
            viewState.organisations?.let { list ->
                val selected = typesOfActivity.filter { it.isSelected }
                // Unlike areas, activity items are matched by their name against the
                // organisation's oked, not by shortName.
                val filteredList = list.filter { item ->
                    selected.any {
                        val oked = it.name
                        oked == item.oked
                    }
                }.takeIf { selected.isNotEmpty() }
                setState { copy(filteredOrganisations = filteredList, typesOfActivity = typesOfActivity) }
            }
        }
    }

    fun onSskMembershipSelected(yesNo: YesNo) {
        getOrganisations(
            isMember = when (yesNo.id) {
                0 -> false
                1 -> true
                else -> null
            }
        )
    }

    private fun getOrganisations(isMember: Boolean? = null) {
        launchSafe {
            val organisations = getOrganisationsUseCase.invoke(1, 2000, isMember)
            setState {
                // New data clears filteredOrganisations and unticks every filter item, so the
                // fresh list is shown unnarrowed and no filter appears selected.
                copy(
                    points = organisations.map {
                        // One point per organisation with the same id, which onOrganisationClicked
                        // relies on to map a point back to its organisation.
                        Point(
                            id = it.id,
                            latitude = it.latitude,
                            longitude = it.longitude
                        )
                    },
                    organisations = organisations,
                    filteredOrganisations = null,
                    areas = areas.map { it.copy(isSelected = false) },
                    typesOfActivity = typesOfActivity.map { it.copy(isSelected = false) }
                )
            }
        }
    }

    private fun getAreasForFilter() {
        launchSafe {
            // Null name or shortName from the response becomes an empty string, so FilterItem
            // fields are never null.
            val response = getRegistryFilterUseCase.invoke("CATO", 30)
            setState {
                copy(
                    areas = response.data.map {
                        FilterItem(
                            id = it.id,
                            name = it.name ?: "",
                            shortName = it.shortName ?: "",
                            isSelected = false
                        )
                    }
                )
            }
        }
    }

    private fun getTypesOfActivityForFilter() {
        launchSafe {
            // Mapped the same way as areas; here the name field is what onTypesOfActivitySelected
            // compares with oked.
            val response = getRegistryFilterUseCase.invoke("OKED", 1000)
            setState {
                copy(
                    typesOfActivity = response.data.map {
                        FilterItem(
                            id = it.id,
                            name = it.name ?: "",
                            shortName = it.shortName ?: "",
                            isSelected = false
                        )
                    }
                )
            }
        }
    }
}
