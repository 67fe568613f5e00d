/*
 * One-off commands for the receipts archive screen: show an alert, which needs no data, or open a
 * given receipt file.
 */
package me.brilalia.erc.receipts.archive

import java.io.File

import me.brilalia.base.Action

sealed class ErcReceiptsArchiveAction : Action {
    object ShowAlertDialog : ErcReceiptsArchiveAction()
    class OpenReceiptDocument(val file: File) : ErcReceiptsArchiveAction()
}
