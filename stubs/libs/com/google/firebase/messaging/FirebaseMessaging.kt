// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands a token generated on this device.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private val localToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private val instance = FirebaseMessaging()

        fun getInstance(): FirebaseMessaging = instance
    }
}
