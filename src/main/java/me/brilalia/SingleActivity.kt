package me.brilalia

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import me.brilalia.databinding.ActivitySingleBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.firebase.model.BillNotification
import me.brilalia.firebase.model.NotificationType
import me.brilalia.splash.SplashFragment
import org.koin.core.context.GlobalContext
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SingleActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySingleBinding
    private lateinit var langCode: String
    /**
     * Resolved from GlobalContext instead of inject(), because it is first needed in
     * attachBaseContext, before onCreate. App.onCreate has already started Koin by then. NONE
     * skips synchronization because access happens only on the main thread.
     */
    private val localeManager: LocaleManager by lazy(LazyThreadSafetyMode.NONE) {
        GlobalContext.get().get<LocaleManager>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Notification extras are optional. A missing extra becomes null and is passed on to
        // SplashFragment as null.
        val notificationType = intent.getSerializableExtra("EXTRA_NOTIFICATION_TYPE") as NotificationType?
        val billData = intent.getSerializableExtra("EXTRA_BILL") as BillNotification?
        if (savedInstanceState == null) {
            replaceFragment(SplashFragment.create(notificationType, billData))
        }
    }

    /**
     * The base context is wrapped with the stored language, so every resource lookup in this
     * activity uses that locale. Because this runs again on each new instance,
     * restartWithoutAnimation is enough to apply a language change.
     */
    override fun attachBaseContext(newBase: Context) {
        langCode = localeManager.language.code
        val locale = Locale(langCode)

        Locale.setDefault(locale)
        val configuration = Configuration()

        // On N and below the single-locale field is used; later versions get a LocaleList.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            configuration.locale = locale
        } else {
            configuration.setLocales(LocaleList(locale))
        }
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
        // The activity's own resources are updated too, so lookups made through them match the
        // wrapped context.
        resources.updateConfiguration(context.resources.configuration, context.resources.displayMetrics)
    }

    fun showProgressBar(isVisible: Boolean) {
        binding.progressBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Finishes this instance and starts a new one with the same intent, so the notification extras
     * are delivered again. Passing 0 to both transitions suppresses the exit and enter animations.
     */
    fun restartWithoutAnimation() {
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }
}
