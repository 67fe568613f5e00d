/*
 * Fetches the notification list with one suspending GET call.
 */
package me.brilalia.api

import me.brilalia.usecases.models.NotificationInfo
import retrofit2.http.GET

interface NotificationsApi {

    @GET("api/v1/firebase/list")
    suspend fun getNotifications(): List<NotificationInfo>
}
