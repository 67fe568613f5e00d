/*
 * Actions the receipts screen emits: a redirect prompt, or opening one account's receipt periods.
 */
package me.brilalia.erc.receipts

import me.brilalia.base.Action

sealed class ErcReceiptsAction : Action {
    object ShowAlertDialog : ErcReceiptsAction()
    class OpenErcReceiptsPeriodScreen(
        val ercAccountId: Int,
        val list: List<HashMap<String, String>>
    ) : ErcReceiptsAction()
}
