package me.brilalia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import me.brilalia.api.LoginApi
import me.brilalia.backend.BackendServer
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.di.API_PROPERTY
import me.brilalia.main.MainFragment
import me.brilalia.usecases.ConfirmCodeUseCase
import me.brilalia.usecases.SaveHasIinUseCase
import me.brilalia.usecases.SavePinCodeUseCase
import me.brilalia.usecases.SendCodeUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The tests' shared start: the backend stand-in, a user signed in through the app's own login use
 * cases (token, phone and PIN stored as the app stores them), SingleActivity opened, the PIN
 * entered, and the main screen reached. Koin and the server stop after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SignedInTest {

    protected val log = ByteArrayOutputStream()
    protected val server = BackendServer(PrintStream(log, true)).also { System.setProperty(API_PROPERTY, it.start()) }
    protected val koin get() = GlobalContext.get()
    protected lateinit var activity: SingleActivity
    private lateinit var controller: ActivityController<SingleActivity>

    /** A fresh device for each test: FileProvider keeps an earlier test's app folders in a static cache. */
    @Before
    fun freshFileProvider() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>?)?.clear()
    }

    @After
    fun stopAll() {
        stopKoin()
        server.stop()
        System.clearProperty(API_PROPERTY)
    }

    protected inline fun <reified T> api(): T =
        koin.get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(T::class.java)

    /** The code the stand-in last "sent" to a phone, read from its log as an SMS gateway would deliver it. */
    protected fun smsCode(phone: String): String =
        Regex("SMS to ${phone.filter { it.isDigit() }}: (\\d+)").findAll(log.toString()).last().groupValues[1]

    /** Logs the phone in as the SMS screen does and stores the PIN as the PIN screen does; opens nothing. */
    protected fun logIn(phone: String = PHONE, pin: String = PIN) = runBlocking {
        val codeInfo = SendCodeUseCase(api<LoginApi>())(phone)
        val token = ConfirmCodeUseCase(api<LoginApi>())(phone, smsCode(phone))
        SaveHasIinUseCase(koin.get())(codeInfo.hasIin)
        koin.get<TokenProvider>().setToken(token)
        koin.get<PhoneProvider>().phoneNumber = phone
        SavePinCodeUseCase(koin.get())(pin)
    }

    /** Opens SingleActivity as the launcher does, enters the PIN and waits for the main screen. */
    protected fun openApp(pin: String = PIN): SingleActivity {
        controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        activity = controller.get()
        waitUntil("the PIN screen") { screen()?.view?.findViewById<View>(R.id.one) != null }
        pin.forEach { digit -> tap(DIGITS[digit - '0']) }
        waitUntil("the main screen") { screen() is MainFragment }
        waitForCalls()
        return activity
    }

    /**
     * Turns the device: the system destroys the activity and builds it again from its saved state.
     * Waits until no dialog is left over any screen and the condition holds.
     */
    protected fun rotate(what: String, condition: () -> Boolean) {
        activity = controller.recreate().get()
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        waitUntil(what) { all(activity.supportFragmentManager.fragments).none { it is DialogFragment } && condition() }
    }

    /** Signs in and lands on the main screen. */
    protected fun signIn(phone: String = PHONE): SingleActivity {
        logIn(phone)
        return openApp()
    }

    protected fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    protected fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    protected fun tap(id: Int) {
        waitForCalls()
        assertTrue(view<View>(id).performClick())
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The list row (direct child of a RecyclerView, at any depth below root) that shows the text. */
    protected fun itemWithText(root: View, text: String): View? =
        views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
            ?.let { generateSequence(it) { view -> view.parent as? View }.firstOrNull { view -> view.parent is RecyclerView } }

    /** The row of the list that shows the text, scrolling the list a position at a time until it is laid out. */
    protected fun rowWithText(list: RecyclerView, text: String): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            idle()
            itemWithText(list, text)
        }

    /** Waits until the stand-in has answered every call the app made, and the answers have reached the screen. */
    protected fun waitForCalls() {
        val client = koin.get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).callFactory() as OkHttpClient
        waitUntil("the app's calls") { client.dispatcher.runningCallsCount() == 0 }
        idle()
    }

    /**
     * Runs the main looper until the condition holds (calls to the stand-in run on other threads),
     * for some ten seconds of real time, so that a loaded machine's slower calls still answer.
     */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what; on ${screen()}")
    }

    companion object {
        const val PHONE = "+77011234567"
        const val PIN = "1234"
        private val DIGITS = listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)
    }
}
