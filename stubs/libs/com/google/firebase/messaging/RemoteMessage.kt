// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data pairs of one push message.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
