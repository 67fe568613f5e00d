/*
 * Actions of the period screen: show a prompt or open a receipt file.
 */
package me.brilalia.erc.receipts

import java.io.File
import me.brilalia.base.Action

sealed class ErcReceiptsPeriodAction : Action {
    object ShowAlertDialog : ErcReceiptsPeriodAction()
    class OpenReceiptDocument(val file: File) : ErcReceiptsPeriodAction()
}
