/*
 * Sealed action set with one case, which carries a string code and an integer id.
 */
package me.brilalia.apartments.add.street

import me.brilalia.base.Action

sealed class AddApartmentStreetAction : Action {
    class OpenHouseScreen(val code: String, val extraId: Int) : AddApartmentStreetAction()
}
