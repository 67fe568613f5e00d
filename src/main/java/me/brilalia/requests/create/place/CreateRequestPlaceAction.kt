/*
 * Commands for the place screen: open the work-type screen, or refill the address spinner and
 * select a position.
 */
package me.brilalia.requests.create.place

import me.brilalia.base.Action
import me.brilalia.usecases.models.PlaceArrayInfo

sealed class CreateRequestPlaceAction : Action {
    object OpenCreateRequestWorkTypeScreen : CreateRequestPlaceAction()
    class SetSpinnerList(val position: Int, val list: List<PlaceArrayInfo>) : CreateRequestPlaceAction()
}
