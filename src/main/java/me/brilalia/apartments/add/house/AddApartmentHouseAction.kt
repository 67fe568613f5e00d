/*
 * One-off user actions; OpenObjectScreen carries the houseExtraId that the fragment passes on to
 * the apartment type screen.
 */
package me.brilalia.apartments.add.house

import me.brilalia.base.Action

/**
 * User actions
 */
sealed class AddApartmentHouseAction : Action {

    class OpenObjectScreen(
        val houseExtraId: Int
    ) : AddApartmentHouseAction()
}
