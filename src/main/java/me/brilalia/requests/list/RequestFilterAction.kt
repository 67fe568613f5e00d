/*
 * Sealed set of filter-screen actions: close with a map of chosen values, reset to defaults, or
 * apply checked ids, addresses and work types.
 */
package me.brilalia.requests.list

import me.brilalia.base.Action

sealed class RequestFilterAction : Action {

    class CloseFilterScreen(val filterMap: Map<String, Int>) : RequestFilterAction()

    object ResetToDefault : RequestFilterAction()

    class SetCheckedFilterParameters(
        val filterIdList: List<Int>,
        val addressList: List<String>,
        val workTypeMap: LinkedHashMap<String, String>
    ) : RequestFilterAction()
}
