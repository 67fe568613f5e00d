/*
 * Sealed set of screen actions whose one case carries a code string.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.Action

sealed class HouseCardCityAction: Action {

    class OpenStreetScreen(val code: String): HouseCardCityAction()
}
