/*
 * Sealed action set whose only case opens a house screen.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.Action

sealed class HouseCardStreetAction : Action {
    class OpenHouseScreen(val code: String, val extraId: Int) : HouseCardStreetAction()
}
