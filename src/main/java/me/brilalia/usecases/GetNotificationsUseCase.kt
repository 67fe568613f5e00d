/*
 * Fetches notifications from the API and converts each one into a Notification, resolving its type
 * and building its image URL.
 */
package me.brilalia.usecases

import me.brilalia.api.NotificationsApi
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.firebase.model.NotificationType
import me.brilalia.firebase.model.isEnumValue
import me.brilalia.notifications.Notification

class GetNotificationsUseCase(
    private val notificationsApi: NotificationsApi,
    private val environmentManager: EnvironmentManager,
) {

    suspend operator fun invoke(): List<Notification> = notificationsApi.getNotifications().map {
        // The first NotificationType whose isEnumValue accepts the raw type wins, and an unmatched
        // value falls back to SYSTEM.
        val type = NotificationType.values().find { type -> type.isEnumValue(it.notificationType) }
            ?: NotificationType.SYSTEM
        // The image URL is the current environment string with the item's imageUrl appended
        // directly, with no separator added.
        Notification(
            it.date,
            it.title,
            it.text,
            environmentManager.getEnvironment() + it.imageUrl,
            type,
            it.objectId,
            it.cityCode,
            it.supplierId,
            it.paymentName,
            it.feedId
        )
    }
}
