package me.brilalia.backend

import android.app.Application
import me.brilalia.di.API_PROPERTY
import me.brilalia.di.CommonModule
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Starts the backend stand-in, points the app's CommonModule at it and hands out the app's APIs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class BackendTest {

    private val log = ByteArrayOutputStream()
    protected val server = BackendServer(PrintStream(log, true))
    protected val koin by lazy {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(CommonModule.create())
        }.koin
    }

    protected inline fun <reified T> api(): T =
        koin.get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(T::class.java)

    /**
     * The code the stand-in "sent" to a phone, read from its log as an SMS gateway would deliver it.
     */
    protected fun smsCode(phone: String): String =
        Regex("SMS to ${phone.filter { it.isDigit() }}: (\\d+)").findAll(log.toString()).last().groupValues[1]

    @Before
    fun startServer() {
        System.setProperty(API_PROPERTY, server.start())
    }

    @After
    fun stopServer() {
        stopKoin()
        server.stop()
        System.clearProperty(API_PROPERTY)
    }
}
