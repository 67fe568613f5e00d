/*
 * Commands the registry screen can receive: open one organisation's info, or show the area or
 * activity-type filter choices.
 */
package me.brilalia.registry.main

import me.brilalia.base.Action
import me.brilalia.registry.main.model.FilterItem
import me.brilalia.registry.usecases.models.RegistryListInfo

sealed interface RegistryMainAction : Action {
    class ShowOrganisationInfo(val info: RegistryListInfo) : RegistryMainAction

    class ShowAreasFilter(val areas: List<FilterItem>) : RegistryMainAction

    class ShowTypesOfActivityFilter(val typesOfActivity: List<FilterItem>) : RegistryMainAction

}
