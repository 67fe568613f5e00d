/*
 * Events the work-type view model sends to its fragment: open the reason screen, or refill and
 * select within the address spinner.
 */
package me.brilalia.requests.create.worktype

import me.brilalia.base.Action
import me.brilalia.usecases.models.PlaceArrayInfo

sealed class CreateRequestWorkTypeAction : Action {
    object OpenCreateRequestReasonScreen : CreateRequestWorkTypeAction()
    class SetSpinnerList(
        val index: Int,
        val list: List<PlaceArrayInfo>
    ) : CreateRequestWorkTypeAction()
}
