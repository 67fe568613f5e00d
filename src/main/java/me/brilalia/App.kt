/*
 * Application entry point that builds the Koin dependency graph from the listed feature modules,
 * then enables Crashlytics collection, initializes Firebase and sets the MapKit API key.
 * Everything runs once per process in onCreate, before any activity is created. Activities and
 * fragments later resolve their dependencies from this graph, either through inject() or through
 * GlobalContext.
 */
package me.brilalia

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.mapkit.MapKitFactory
import me.brilalia.apartments.ApartmentsModule
import me.brilalia.apartments.MembershipModule
import me.brilalia.database.DatabaseModule
import me.brilalia.di.CommonModule
import me.brilalia.employees.EmployeesModule
import me.brilalia.erc.ErcModule
import me.brilalia.events.EventsModule
import me.brilalia.feed.FeedModule
import me.brilalia.invitation.InvitationModule
import me.brilalia.join_ssk.JoinSskModule
import me.brilalia.login.LoginModule
import me.brilalia.main.MainModule
import me.brilalia.meeting.MeetingModule
import me.brilalia.menu.MenuModule
import me.brilalia.notifications.NotificationsModule
import me.brilalia.payment.PaymentModule
import me.brilalia.profile.ProfileModule
import me.brilalia.registry.RegistryModule
import me.brilalia.requests.RequestModule
import me.brilalia.splash.SplashModule
import me.brilalia.tastamates.TastamatesModule
import me.brilalia.vote.VoteModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        // startKoin must finish before anything resolves a dependency, for example the
        // LocaleManager lookup in SingleActivity.attachBaseContext. Application.onCreate runs
        // before any activity is created, so activities can resolve from the graph safely.
        startKoin {
            androidContext(this@App)
            // All feature modules are registered in a single call, so the graph is complete before
            // the first screen is shown. A new feature module has to be added to this list, or its
            // definitions cannot be resolved.
            modules(
                CommonModule.create(),
                SplashModule.create(),
                LoginModule.create(),
                MainModule.create(),
                FeedModule.create(),
                MenuModule.create(),
                VoteModule.create(),
                PaymentModule.create(),
                TastamatesModule.create(),
                ProfileModule.create(),
                ApartmentsModule.create(),
                ErcModule.create(),
                RequestModule.create(),
                NotificationsModule.create(),
                DatabaseModule.create(),
                MeetingModule.create(),
                RegistryModule.create(),
                MembershipModule.create(),
                EventsModule.create(),
                JoinSskModule.create(),
                InvitationModule.create(),
                EmployeesModule.create(),
            )
        }
        // Crashlytics collection is switched on explicitly at runtime rather than left to the
        // default.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        FirebaseApp.initializeApp(applicationContext)
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }
}
