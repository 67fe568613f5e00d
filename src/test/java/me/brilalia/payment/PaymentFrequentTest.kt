/*
 * Runs the frequent-payments page end to end against the test server. Two payments made through
 * paidPayment fill the page, and a third payment made while the page is open shows only after the
 * refresh listener runs. The row popup then renames one entry, deletes another and pays a third.
 * The store checks depend on this order: the rename lands on the first stored frequent, and one
 * deletion from three payments leaves two.
 */
package me.brilalia.payment

import android.view.View
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.brilalia.R
import me.brilalia.backend.User
import me.brilalia.backend.paymentStore
import me.brilalia.payment.bill.PaymentBillFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Frequent payments: the ones the user paid, refreshed, paid again, renamed and deleted. */
class PaymentFrequentTest : PaymentTest() {

    /**
     * Clicks the options icon that sits beside a row on the current hub page. It then taps an item
     * in the newest popup window that Robolectric records for the application.
     */
    private fun popup(name: String, item: Int) {
        assertTrue((shown(name, within = page())!!.parent as View).findViewById<View>(R.id.optionsImageView).performClick())
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(item).performClick()
        idle()
    }

    @Test
    fun frequentPaymentsArePaidRenamedAndDeleted() {
        server.users += User(server.newId(), server.digits(PHONE)).apply { iin = "900101300123" }
        logIn()
        paidPayment("sup-1", "750000000", "100200300")
        paidPayment("sup-2", "750000000", "500600700")
        openApp()
        tap(R.id.menu)
        waitFor("Payments")
        tapText("Payments")
        waitFor("Utilities")
        tapText("Частые")
        waitUntil("the frequent page") { shown("Alatau Heat and Water", within = page()) != null }
        assertNotNull(shown("Capital Repair Fund of Almaty"))
        assertNotNull(shown("100200300 Apt. 1"))

        // Paid elsewhere meanwhile: a pull brings it in.
        paidPayment("sup-3", "710000000", "900100200")
        val refresh = view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The listener is read from the private mListener field by reflection and called directly,
        // in place of a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("Astana Utilities")

        popup("Alatau Heat and Water", R.id.textToRename)
        waitFor(string(R.string.to_cancel), inDialog = true)
        // The edit field is searched from the root of the dialog that shows the cancel text,
        // because the dialog has its own window.
        val dialogEdit = (shown(string(R.string.to_cancel), inDialog = true)!!.rootView).findViewById<EditText>(R.id.dialogEditText)
        dialogEdit.setText("Home utilities")
        tapText(string(R.string.ok), inDialog = true)
        waitFor("Home utilities")
        assertEquals("Home utilities", server.paymentStore.frequents.first().payName)

        popup("Capital Repair Fund of Almaty", R.id.textToDelete)
        waitFor(string(R.string.you_sure), inDialog = true)
        tapText(string(R.string.yes), inDialog = true)
        waitUntil("the deleted payment gone") { shown("Capital Repair Fund of Almaty", within = page()) == null }
        assertEquals(2, server.paymentStore.frequents.size)
        assertFalse(server.paymentStore.frequents.any { it.payName.startsWith("Capital") })

        // Paying a frequent entry opens its bill with the account stored for it.
        popup("Home utilities", R.id.textToPay)
        waitUntil("the bill") { screen() is PaymentBillFragment }
        waitFor("100200300 Apt. 1")
    }
}
