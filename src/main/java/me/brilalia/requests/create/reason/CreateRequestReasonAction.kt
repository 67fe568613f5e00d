/*
 * One-shot commands the view model sends to the fragment: two screen changes and a spinner refill
 * with entries and a selection.
 */
package me.brilalia.requests.create.reason

import me.brilalia.base.Action
import me.brilalia.usecases.models.PlaceArrayInfo

sealed class CreateRequestReasonAction : Action {
    object OpenCreateRequestDescriptionScreen : CreateRequestReasonAction()
    object OpenAddApartmentAddressScreen : CreateRequestReasonAction()
    class SetSpinnerList(val position: Int, val list: List<PlaceArrayInfo>) : CreateRequestReasonAction()
}
