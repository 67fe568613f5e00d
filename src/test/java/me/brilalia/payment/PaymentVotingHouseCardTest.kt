/*
 * Pays for e-voting participation and orders a house card, each through the bank's page in the web
 * view. PaymentTest.bankPage reads the bank's redirect, and redirectTo hands it to the app's
 * client. The result depends on whether bankConfirmsLatestPayment ran first. Without it, the order
 * ends failed and a dialog shows the unpaid message; with it, the house card's document screen
 * opens and its PDF goes to a viewer.
 */
package me.brilalia.payment

import android.content.Intent
import me.brilalia.R
import me.brilalia.backend.paymentStore
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.housecard.HouseCardDocumentFragment
import me.brilalia.payment.housecard.HouseCardHouseFragment
import me.brilalia.payment.housecard.HouseCardPaymentFragment
import me.brilalia.payment.housecard.HouseCardStreetFragment
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.voting.PaymentVotingInfoFragment
import me.brilalia.payment.voting.PaymentVotingPayFragment
import me.brilalia.payment.webview.PaymentWebViewFragment
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Paying for e-voting participation and ordering a house card, each on the bank's page. */
class PaymentVotingHouseCardTest : PaymentTest() {

    /**
     * Builds the expected amount text with the app's own rounding, so it matches however the
     * string resource formats the sum.
     */
    private fun money(id: Int, sum: Double) = string(id, Utils.roundValue(sum))

    private val unpaid = "Оплата не прошла: банк не подтвердил платёж"

    @Test
    fun eVotingParticipationIsCheckedAndLeftUnpaidByTheBank() {
        openMenu()
        tapText("Association payments")
        waitFor("Electronic voting")
        tapText("Electronic voting")
        waitUntil("the e-voting screen") { screen() is PaymentVotingInfoFragment }
        waitFor("Up to 50 apartments")
        assertNotNull(shown("51 to 150 apartments"))

        // An empty form asks for the address first; once the address is typed, the next press asks
        // for the quantity.
        tap(R.id.payButton)
        waitFor(string(R.string.fill_address), inDialog = true)
        tapText(string(R.string.ok), inDialog = true)
        type(R.id.addressEditText, "Almaty, Abay Avenue, 10")
        tap(R.id.payButton)
        waitFor(string(R.string.select_quantity), inDialog = true)
        tapText(string(R.string.ok), inDialog = true)

        tapText("51 to 150 apartments")
        // Choosing this range sets the amount to 12000, which the confirm screen then repeats as
        // its total.
        waitFor(money(R.string.value_to_pay_, 12000.0))
        tap(R.id.payButton)
        waitUntil("the confirm screen") { screen() is PaymentVotingPayFragment }
        waitFor("Almaty, Abay Avenue, 10")
        assertNotNull(shown("51 to 150 apartments"))
        assertNotNull(shown(money(R.string.total_sum_value, 12000.0)))
        tap(R.id.payButton)
        waitUntil("the bank's page") { screen() is PaymentWebViewFragment }
        redirectTo(bankPage())
        // Back leaves the web view; since no payment was confirmed, the hub shows the unpaid
        // dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the hub") { screen() is PaymentMainFragment }
        waitFor(unpaid, inDialog = true)
        assertEquals("ev" to "failed", server.paymentStore.orders.last().let { it.kind to it.state })
    }

    /**
     * Each list step types a character to filter, waits for one entry, picks another entry from
     * the same list and presses next.
     */
    private fun openHouseCard() {
        openMenu()
        tapText("Payments")
        waitFor("House card")
        tapText("House card")
        waitUntil("the cities") { screen() is HouseCardCityFragment }
        waitFor("Astana")
        tapText("Almaty")
        tap(R.id.nextButton)
        waitUntil("the streets") { screen() is HouseCardStreetFragment }
        type(R.id.streetEditText, "y")
        waitFor("Dostyk Avenue")
        tapText("Abay Avenue")
        tap(R.id.nextButton)
        waitUntil("the houses") { screen() is HouseCardHouseFragment }
        type(R.id.houseEditText, "1")
        waitFor("Almaty, Abay Avenue, 12A")
        tapText("Almaty, Abay Avenue, 10")
        tap(R.id.nextButton)
        waitUntil("the card") { screen() is HouseCardPaymentFragment }
        waitFor("Almaty, Abay Avenue, 10")
        assertNotNull(shown(money(R.string.total_sum_value, 1500.0)))
        assertNotNull(shown("House card"))
        tap(R.id.payButton)
        waitUntil("the bank's page") { screen() is PaymentWebViewFragment }
    }

    @Test
    fun aHouseCardOrderIsLeftUnpaidByTheBank() {
        openHouseCard()
        redirectTo(bankPage())
        activity.onBackPressedDispatcher.onBackPressed()
        // A failed house card order returns to the card screen, not to the hub as a failed
        // e-voting order does.
        waitUntil("the card again") { screen() is HouseCardPaymentFragment }
        waitFor(unpaid, inDialog = true)
        assertEquals("pd" to "failed", server.paymentStore.orders.last().let { it.kind to it.state })
    }

    @Test
    fun aHouseCardTheBankConfirmsOpensItsDocument() {
        openHouseCard()
        // The store marks the order paid before the success redirect, so returning to the app
        // opens the document.
        bankConfirmsLatestPayment()
        redirectTo("https://pay.app.example/success")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the document") { screen() is HouseCardDocumentFragment }
        waitFor("House card")
        // The document shows today's date, formatted by the app's own DateTimeUtils.
        assertNotNull(shown(DateTimeUtils.getFormattedDate(System.currentTimeMillis())))
        tap(R.id.openButton)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        // The file named by the intent's last path segment, in the external documents folder, must
        // begin with the PDF header.
        assertEquals("%PDF", String(receipt(intent).readBytes(), 0, 4))
    }
}
