/*
 * Defines the one-shot navigation events the placement view model sends to its fragment.
 */
package me.brilalia.apartments.add.placement

import me.brilalia.base.Action

sealed class AddApartmentPlacementAction : Action {
    class OpenRoleScreen(val apartmentId: String) : AddApartmentPlacementAction()
}
