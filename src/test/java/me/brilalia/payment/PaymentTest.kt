package me.brilalia.payment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.SingleActivity
import me.brilalia.api.PaymentApi
import me.brilalia.api.models.GetBillsRequest
import me.brilalia.api.models.GetPaymentRequest
import me.brilalia.api.models.HouseCardPaymentStateRequest
import me.brilalia.api.models.PaymentPackModel
import me.brilalia.api.models.PaymentPackServiceModel
import me.brilalia.backend.User
import me.brilalia.backend.paymentStore
import me.brilalia.payment.main.PaymentMainFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/**
 * The payment tests' start, on a tall phone so that a bill's accounts show at once: a user the stand-in knows with an IIN (the payment entries ask for one)
 * signs in and opens the services menu; helpers read and tap what the screen shows by its text.
 */
@Config(qualifiers = "h1600dp")
abstract class PaymentTest : SignedInTest() {

    protected fun openMenu() {
        server.users += User(server.newId(), server.digits(PHONE)).apply { iin = "900101300123" }
        signIn()
        tap(R.id.menu)
        waitFor("Payments")
    }

    /** Opens SingleActivity as a notification's intent does and enters the PIN; the intent leads on. */
    protected fun openApp(intent: Intent) {
        activity = Robolectric.buildActivity(SingleActivity::class.java, intent).setup().get()
        waitUntil("the PIN screen") { screen()?.view?.findViewById<View>(R.id.one) != null }
        repeat(4) { tap(listOf(R.id.one, R.id.two, R.id.three, R.id.four)[it]) }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** A text shown on the screen, or in the open dialog. */
    protected fun shown(text: String, inDialog: Boolean = false, within: View? = null): TextView? {
        val root = within ?: (if (inDialog) dialog()?.window else activity.window)?.decorView ?: return null
        return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    }

    /** The hub's page now shown (the pager keeps its neighbours laid out beside it). */
    protected fun page(): View = (screen() as PaymentMainFragment).childFragmentManager.fragments.single { it.isResumed }.requireView()

    protected fun waitFor(text: String, inDialog: Boolean = false) =
        waitUntil("\"$text\"") { shown(text, inDialog) != null }

    /** Taps the row, button or tab that shows the text. */
    protected fun tapText(text: String, inDialog: Boolean = false, within: View? = null) {
        waitForCalls()
        var target: View? = shown(text, inDialog, within) ?: throw AssertionError("No \"$text\" on ${screen()}")
        while (target != null && !target.isClickable) target = target.parent as? View
        assertTrue(target!!.performClick())
        idle()
    }

    protected fun type(id: Int, text: String) {
        val edit = view<EditText>(id)
        edit.requestFocus()
        text.forEach { edit.text.insert(edit.selectionEnd, it.toString()) }
        idle()
    }

    protected fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    protected fun tapToolbarBack() {
        val toolbar = view<Toolbar>(R.id.toolbar)
        assertTrue((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick())
        idle()
    }

    /** The bank's page the web view loads: fetched from the stand-in, its redirect handed to the app's own client. */
    protected fun bankPage(): String {
        val webView = view<WebView>(R.id.webView)
        waitUntil("the bank's page") { shadowOf(webView).lastLoadedUrl?.contains("/bank/pay/") == true }
        val page = URL(shadowOf(webView).lastLoadedUrl).readText()
        return Regex("url=([^\"]+)").find(page)!!.groupValues[1]
    }

    protected fun redirectTo(url: String) {
        val webView = view<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitForCalls()
    }

    /** The saved PDF a viewer intent hands on (the provider's "documents" path). */
    protected fun receipt(intent: Intent): File =
        File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), intent.data!!.lastPathSegment!!)

    /** The bank confirms the user's latest payment: a test's code alone does this. */
    protected fun bankConfirmsLatestPayment() {
        server.paymentStore.orders.last { it.started }.paid = true
    }

    /** A utility payment made and paid through the app's own API: it becomes one of the frequent payments. */
    protected fun paidPayment(supplierId: String, cato: String, vararg accounts: String) = runBlocking {
        val api = api<PaymentApi>()
        val bill = api.getBills(GetBillsRequest(cato, accounts.toList(), supplierId))
        val pack = bill.accounts.map { account ->
            PaymentPackModel(account.accountId!!, account.services.map { PaymentPackServiceModel(it.serviceId!!, it.currentPay) })
        }
        val total = bill.accounts.sumOf { account -> account.services.sumOf { it.currentPay } }
        val payInfo = api.getPayment(GetPaymentRequest(pack, supplierId, bill.supplierName!!, cato, total, 0.0, false,
            bill.accounts.joinToString(", ") { it.accountShortName.orEmpty() }))
        val frame = api.pay(payInfo)
        bankConfirmsLatestPayment()
        api.checkPaymentState(HouseCardPaymentStateRequest(frame.orderId, frame.paymentOperationId, true))
    }
}
