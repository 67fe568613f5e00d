/*
 * Runs utility payments end to end against the test server. openAccounts walks menu, Payments and
 * Utilities to the accounts screen, and addAccountsAndFindOutDebt adds two accounts in Almaty and
 * reaches the bill. openPayPage then turns one service off and goes through the confirm screen to
 * the bank's page. The tests check the totals as switches and sums change, and the bank's failure
 * or confirmation as seen on the payments hub and in server.paymentStore. They also check the
 * history's receipts; sums are matched through string resources via money, so they must equal the
 * app's own formatting.
 */
package me.brilalia.payment

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import me.brilalia.R
import me.brilalia.backend.paymentStore
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.payment.info.PaymentInfoFragment
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.pay.PaymentPayFragment
import me.brilalia.payment.webview.PaymentWebViewFragment
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Utility payments: accounts, the bill, paying on the bank's page, the history and its receipts. */
class PaymentBillTest : PaymentTest() {

    /**
     * Formats a sum as the screen does: the rounded value put into the given string resource.
     */
    private fun money(id: Int, sum: Double) = string(id, Utils.roundValue(sum))

    private fun openAccounts() {
        openMenu()
        tapText("Payments")
        waitFor("Utilities")
        tapText("Utilities")
        waitUntil("the accounts screen") { screen() is PaymentInfoFragment }
        // The city field fills with Almaty by itself; the accounts below are added for that city.
        waitUntil("the first city") { view<AutoCompleteTextView>(R.id.cityEditText).text.toString() == "Almaty" }
    }

    private fun addAccountsAndFindOutDebt() {
        // The first account goes through the init field and button, the next through the other
        // field and button.
        type(R.id.initPersonalAccountEditText, "100200300")
        tap(R.id.initAddButton)
        waitUntil("the first account") { view<RecyclerView>(R.id.personalAccountsRecyclerView).childCount == 1 }
        assertNotNull(shown(string(R.string.personal_account_added)))
        type(R.id.personalAccountEditText, "100200301")
        tap(R.id.addButton)
        waitUntil("the second account") { view<RecyclerView>(R.id.personalAccountsRecyclerView).childCount == 2 }
        assertNotNull(shown("100200301"))
        tap(R.id.findOutDebtButton)
        // Asked whether other accounts exist, the test answers no to reach the bill.
        waitFor(string(R.string.is_any_other_personal_accounts_exists), inDialog = true)
        tapText(string(R.string.no_continue), inDialog = true)
        waitUntil("the bill") { screen() is PaymentBillFragment }
        waitFor("100200301 Apt. 2")
    }

    /**
     * The row is found by its shown account text; its parent holds the services list, and index is
     * a child position among the laid-out rows.
     */
    private fun service(account: String, index: Int): View =
        (shown(account)!!.parent as View).findViewById<RecyclerView>(R.id.servicesRecyclerView).getChildAt(index)

    private fun openPayPage(): String {
        openAccounts()
        addAccountsAndFindOutDebt()
        // This click turns off the second account's first service, which the totals test shows
        // takes 9500 down to 5700; the confirm screen then shows 5700 plus a 57 commission, 5757.
        assertTrue(service("100200301 Apt. 2", 0).findViewById<CompoundButton>(R.id.serviceSwitch).performClick())
        idle()
        tap(R.id.payButton)
        waitUntil("the confirm screen") { screen() is PaymentPayFragment }
        waitFor(money(R.string.total_sum_value, 5757.0))
        tap(R.id.payButton)
        waitUntil("the bank's page") { screen() is PaymentWebViewFragment }
        return bankPage()
    }

    @Test
    fun accountsAreAddedByCityAndTheirDebtFound() {
        openAccounts()
        // Astana picked from the city list: the account is not there.
        val city = view<AutoCompleteTextView>(R.id.cityEditText)
        city.setText("Ast")
        waitUntil("the filtered cities") { city.adapter.count == 1 }
        // "Ast" narrows the city list to one entry, and calling the listener with position 0 picks
        // it as a tap would.
        city.onItemClickListener.onItemClick(null, null, 0, 0)
        type(R.id.initPersonalAccountEditText, "100200300")
        tap(R.id.initAddButton)
        waitFor(string(R.string.personal_account_not_found))

        view<EditText>(R.id.initPersonalAccountEditText).setText("")
        // After the field is cleared, the accounts are added only once the city field reads Almaty
        // again.
        waitUntil("Almaty again") { city.text.toString() == "Almaty" }
        addAccountsAndFindOutDebt()
        assertNotNull(shown("100200300 Apt. 1"))
        assertNotNull(shown("Alatau Heat and Water"))
        // The last bill request must carry both accounts, in the order they were added.
        assertEquals(listOf("100200300", "100200301"), server.paymentStore.bills.last().accounts)
    }

    @Test
    fun theBillsTotalsFollowTheSwitchesAndSums() {
        openAccounts()
        addAccountsAndFindOutDebt()
        assertEquals("Heating", service("100200300 Apt. 1", 0).findViewById<android.widget.TextView>(R.id.serviceNameTextView).text)
        // With every service on, the total is 9500, the commission 95 and the amount to pay 9595;
        // the commission is one hundredth of the total here and below.
        waitFor(money(R.string.total_, 9500.0))
        assertNotNull(shown(money(R.string.commission, 95.0)))
        assertNotNull(shown(money(R.string.value_to_pay_, 9595.0)))

        // Turning off the second account's first service takes 3800 off the total, leaving 5700.
        assertTrue(service("100200301 Apt. 2", 0).findViewById<CompoundButton>(R.id.serviceSwitch).performClick())
        waitFor(money(R.string.total_, 5700.0))
        // A sum begun with its decimal point is not a number yet: the total stays.
        service("100200300 Apt. 1", 1).findViewById<EditText>(R.id.sumEditText).setText(".")
        idle()
        assertNotNull(shown(money(R.string.total_, 5700.0)))
        // Setting this service to 1000 gives 5500, so its sum was 1200 before; the commission is
        // then 55 and the amount to pay 5555.
        service("100200300 Apt. 1", 1).findViewById<EditText>(R.id.sumEditText).setText("1000")
        waitFor(money(R.string.total_, 5500.0))
        assertNotNull(shown(money(R.string.commission, 55.0)))
        assertNotNull(shown(money(R.string.value_to_pay_, 5555.0)))

        // Nothing left to pay: the app refuses.
        service("100200300 Apt. 1", 0).findViewById<CompoundButton>(R.id.serviceSwitch).performClick()
        idle()
        // With both of Apt. 1's services also off, nothing is left and the total is 0.
        service("100200300 Apt. 1", 1).findViewById<CompoundButton>(R.id.serviceSwitch).performClick()
        waitFor(money(R.string.total_, 0.0))
        tap(R.id.payButton)
        // A zero total makes the pay tap show the over-zero dialog and keeps the bill screen.
        waitFor(string(R.string.sum_must_be_over_zero), inDialog = true)
        assertTrue(screen() is PaymentBillFragment)
    }

    @Test
    fun theBankLeavesThePaymentUnpaidAndTheHubSaysSo() {
        val failure = openPayPage()
        // With no confirmation from the bank, the page address starts with the failure address;
        // the order is on record under the supplier's name.
        assertTrue(failure, failure.startsWith("https://pay.app.example/failure"))
        assertEquals("Alatau Heat and Water", server.paymentStore.orders.last().name)
        redirectTo(failure)
        // Back leaves the bank's page; the hub then reports the failure and marks the order
        // failed, and OK moves the pager to page 1 with nothing saved as frequent.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the hub") { screen() is PaymentMainFragment }
        waitFor("Оплата не прошла: банк не подтвердил платёж", inDialog = true)
        assertEquals("failed", server.paymentStore.orders.last().state)
        tapText(string(R.string.ok), inDialog = true)
        waitUntil("the frequent page") { view<ViewPager>(R.id.pager).currentItem == 1 }
        assertTrue(server.paymentStore.frequents.isEmpty())
    }

    @Test
    fun aPaymentTheBankConfirmsGoesToHistory() {
        openPayPage()
        // The bank confirms before the redirect, so the hub reports success and moves to history
        // page 2 with the 5757.0 payment, and one frequent payment is saved.
        bankConfirmsLatestPayment()
        redirectTo("https://pay.app.example/success")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the hub") { screen() is PaymentMainFragment }
        waitFor("Платёж проведён", inDialog = true)
        waitUntil("the history page") { view<ViewPager>(R.id.pager).currentItem == 2 }
        waitUntil("the payment in history") { shown("5757.0", within = page()) != null }
        assertEquals(1, server.paymentStore.frequents.size)
    }

    @Test
    fun historyGroupsPaymentsByDateAndOpensTheirReceipts() {
        // A user with an IIN is added before logIn, and two paid payments are seeded before
        // openApp.
        server.users += me.brilalia.backend.User(server.newId(), server.digits(PHONE)).apply { iin = "900101300123" }
        openMenuAfter { paidPayment("sup-1", "750000000", "100200300"); paidPayment("sup-2", "750000000", "500600700") }
        tapText("Payments")
        waitFor("Utilities")
        tapText("История")
        waitUntil("the history page") { shown("Capital Repair Fund of Almaty", within = page()) != null }
        assertNotNull(shown(DateTimeUtils.getFormattedDate(System.currentTimeMillis()), within = page()))
        tapText("Alatau Heat and Water", within = page())
        val intent = waitForIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        // A PDF file starts with the bytes %PDF, so only the first four bytes are compared.
        assertEquals("%PDF", String(receipt(intent).readBytes(), 0, 4))

        // No PDF viewer on the device: the app says so.
        shadowOf(activity.application).checkActivities(true)
        tapText("Capital Repair Fund of Almaty", within = page())
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "No Application available to view PDF" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun waitForIntent(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept inside the
        // condition once one arrives.
        waitUntil("the viewer") { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Runs the seeding between logIn and openApp, then opens the menu tab and waits for the
     * Payments tile.
     */
    private fun openMenuAfter(payments: () -> Unit) {
        logIn()
        payments()
        openApp()
        tap(R.id.menu)
        waitFor("Payments")
    }
}
