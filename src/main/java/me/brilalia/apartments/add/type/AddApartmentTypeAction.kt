/*
 * Action the type screen's view model sends to open placement for a house and room type.
 */
package me.brilalia.apartments.add.type

import me.brilalia.base.Action

sealed class AddApartmentTypeAction : Action {

    class OpenPlacementScreen(val houseExtraId: Int, val genRoomType: String) : AddApartmentTypeAction()
}
