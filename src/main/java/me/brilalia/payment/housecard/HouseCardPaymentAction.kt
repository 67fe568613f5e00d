/*
 * Closed set of actions a view model can send to its view, each carrying only the data its handler
 * needs: payment info, message text, or property data with a file.
 */
package me.brilalia.payment.housecard

import java.io.File

import me.brilalia.base.Action
import me.brilalia.usecases.models.PayElectronicVoteInfo
import me.brilalia.usecases.models.PropertyDataInfo

sealed class HouseCardPaymentAction : Action {

    class OpenBrowser(val payInfo: PayElectronicVoteInfo) : HouseCardPaymentAction()

    class ShowInformationDialog(val message: String) : HouseCardPaymentAction()

    class ShowErrorDialog(val message: String) : HouseCardPaymentAction()

    class OpenDocumentScreen(val propertyData: PropertyDataInfo, val file: File) : HouseCardPaymentAction()
}
