package me.brilalia.requests

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import me.brilalia.R
import me.brilalia.SignedInTest
import me.brilalia.requests.list.RequestsFragment
import me.brilalia.usecases.BindHouseUseCase
import me.brilalia.usecases.CheckBmgUseCase
import me.brilalia.usecases.CreateRequestUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SendApartmentRoleUseCase
import me.brilalia.usecases.models.NewRequest
import me.brilalia.usecases.models.RequestCreatedInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The requests part's start: a resident with an IIN and an apartment in house 1001 (whose
 * management company the stand-in's seed holds, with [STAFF] as its staff), the requests tab, and
 * what the screen and its dialogs show. The screen is tall, so a list shows all its rows.
 */
@Config(qualifiers = "h2400dp")
abstract class RequestsTestBase : SignedInTest() {

    /** Logs the resident in; the IIN and the address come through the app's own use cases, as its IIN and address screens send them. */
    protected fun resident(apartmentId: String = "ap-1001-1", houseExtraId: Int = 1001, iin: Boolean = true) = runBlocking {
        logIn()
        if (iin) giveIin("900101300123")
        BindHouseUseCase(api())(houseExtraId)
        SendApartmentRoleUseCase(RuntimeEnvironment.getApplication(), api())(apartmentId, "owner")
    }

    /** Logs the company's staff member in, with an IIN given as the IIN screen sends it. */
    protected fun staff() = runBlocking {
        logIn(STAFF)
        giveIin("880202400456")
    }

    private suspend fun giveIin(iin: String) {
        CheckBmgUseCase(api())(iin)
        SaveHasIinUseCase(koin.get())(true)
    }

    /** A request the signed-in user makes through the app's own use case. */
    protected fun newRequest(categoryId: String, subCategoryId: String, text: String, apartmentId: String = "ap-1001-1"): RequestCreatedInfo = runBlocking {
        CreateRequestUseCase(api())(NewRequest(apartmentId, "rl-1", categoryId, subCategoryId, "Place: Apartment", text))
    }

    /** Opens the app signed in, taps the requests tab and answers the beta notice once it shows. */
    protected fun openRequests(pressBeta: Boolean = true) {
        openApp()
        view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.request
        waitUntil("the requests tab") { requests()?.isVisible == true }
        if (pressBeta) {
            waitUntil("the beta notice") { dialog()?.text()?.contains(string(R.string.requests_beta_message)) == true }
            press(AlertDialog.BUTTON_POSITIVE)
        }
    }

    protected fun requests(): RequestsFragment? =
        screen()?.childFragmentManager?.findFragmentByTag(RequestsFragment::class.java.name) as? RequestsFragment

    protected fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    protected fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    protected fun press(button: Int) {
        (dialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /** The texts of the shown views under [root], in layout order. */
    protected fun View.text(): String = when {
        !isShown -> ""
        this is TextView -> text.toString()
        this is ViewGroup -> (0 until childCount).joinToString(" | ") { getChildAt(it).text() }.replace(Regex("( \\| )+"), " | ").trim(' ', '|')
        else -> ""
    }

    protected fun Dialog.text(): String = window!!.decorView.text()

    /** The shown rows of a list, one text each. */
    protected fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { list.getChildAt(it).text() }

    companion object {
        const val STAFF = "+77017654321"
    }
}
