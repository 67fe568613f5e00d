// Stand-in for Firebase Analytics: one instance per process that records nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
    }

    fun setUserProperty(name: String, value: String?) {
    }

    fun setUserId(id: String?) {
    }

    companion object {
        private val instance = FirebaseAnalytics()

        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
