/*
 * Declares the one-off actions the city step can ask its screen to carry out.
 */
package me.brilalia.apartments.add.city

import me.brilalia.base.Action

sealed class AddApartmentCityAction : Action {
    class OpenStreetScreen(val code: String) : AddApartmentCityAction()
}
