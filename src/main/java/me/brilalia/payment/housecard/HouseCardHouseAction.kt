/*
 * Sealed action type whose one case, OpenPaymentScreen, carries a houseExtraId.
 */
package me.brilalia.payment.housecard

import me.brilalia.base.Action

sealed class HouseCardHouseAction : Action {
    class OpenPaymentScreen(
        val houseExtraId: Int
    ) : HouseCardHouseAction()
}
