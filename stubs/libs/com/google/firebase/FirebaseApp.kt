// Stand-in for Firebase's FirebaseApp (no registry serves Firebase here): holds the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var instance: FirebaseApp? = null

        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }
    }
}
