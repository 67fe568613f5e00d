/*
 * Builds the Koin definitions every feature shares: Gson, Preferences, the token and phone
 * providers, locale, analytics, and two Retrofit instances. Both Retrofit instances go through the
 * private retrofit helper, so they share the environment's base URL and the same Gson date format.
 * The plain instance serves only TokenApi. The authorized instance adds the stored token to each
 * request and hands 401 responses to TokenAuthenticator.
 */
package me.brilalia.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import me.brilalia.LocaleManager
import me.brilalia.analytics.Analytics
import me.brilalia.base.BaseViewModelDependency
import me.brilalia.base.PhoneProvider
import me.brilalia.base.TokenProvider
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.network.TokenApi
import me.brilalia.network.TokenAuthenticator
import me.brilalia.preferences.Preferences
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * File name of the private SharedPreferences that back Preferences.
 */
private const val PREFERENCE_NAME = "prefs"

/**
 * Dates in the backend's JSON, such as 2024-05-17T09:30:00.
 */
const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * The system property that points the app at another backend, such as a local one.
 */
const val API_PROPERTY = "brilalia.api"

/**
 * What every feature shares: storage, the signed-in user, and the two Retrofit instances, one
 * plain and one that sends the user's token and refreshes it on a 401.
 */
object CommonModule : InjectionModule {
    override fun create() = module {
        // The retrofit helper resolves this singleton, so both instances parse dates with
        // DATE_FORMAT.
        single<Gson> { GsonBuilder().setDateFormat(DATE_FORMAT).create() }
        single {
            Preferences(androidContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE), get())
        }
        single { EnvironmentManager() }
        single { TokenProvider(get()) }
        single { PhoneProvider(get()) }
        single { LocaleManager(get()) }
        single { Analytics(androidApplication()) }
        single { BaseViewModelDependency(androidContext()) }

        // TokenApi is built on this client, so its calls carry no Authorization header and never
        // pass through TokenAuthenticator.
        single(named("RETROFIT_BRILALIA_BASE")) { retrofit(OkHttpClient()) }
        single { get<Retrofit>(named("RETROFIT_BRILALIA_BASE")).create(TokenApi::class.java) }
        single { TokenAuthenticator(get(), get()) }
        single(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")) {
            // The token is read on every request, not when the client is built, so a token saved
            // later is used at once.
            val tokenProvider = get<TokenProvider>()
            retrofit(
                OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        val token = tokenProvider.getToken()?.token
                        val request = chain.request()
                        // With no stored token, the original request goes out unchanged.
                        chain.proceed(
                            if (token == null) request
                            else request.newBuilder().header("Authorization", "Bearer $token").build()
                        )
                    }
                    .authenticator(get<TokenAuthenticator>())
                    .build()
            )
        }
    }

    /**
     * A slash is appended because Retrofit rejects a base URL that doesn't end in one.
     */
    private fun Scope.retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("${get<EnvironmentManager>().getEnvironment()}/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(get()))
        .build()
}
