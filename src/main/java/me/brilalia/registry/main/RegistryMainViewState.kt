/*
 * Immutable state of the registry screen: a loading flag, organisation lists, map points and two
 * filter option lists, all empty by default except filteredOrganisations, which starts null.
 */
package me.brilalia.registry.main

import me.brilalia.base.ViewState
import me.brilalia.registry.main.model.FilterItem
import me.brilalia.registry.usecases.models.RegistryListInfo

data class RegistryMainViewState(
    val isLoading: Boolean = false,
    val organisations: List<RegistryListInfo> = emptyList(),
    val filteredOrganisations: List<RegistryListInfo>? = null,
    val points: List<Point> = emptyList(),
    val areas: List<FilterItem> = emptyList(),
    val typesOfActivity: List<FilterItem> = emptyList(),
) : ViewState
