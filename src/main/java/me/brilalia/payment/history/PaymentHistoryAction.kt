/*
 * Action the history screen receives to open a given document file.
 */
package me.brilalia.payment.history

import java.io.File

import me.brilalia.base.Action

sealed class PaymentHistoryAction : Action {
    class OpenDocument(val file: File) : PaymentHistoryAction()
}
