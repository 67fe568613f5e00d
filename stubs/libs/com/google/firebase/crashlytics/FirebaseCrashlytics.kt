// Stand-in for Firebase Crashlytics: crash collection records nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        fun getInstance(): FirebaseCrashlytics = instance
    }
}
