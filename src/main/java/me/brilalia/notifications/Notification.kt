/*
 * Holds one notification's date, display text, image link and type, plus optional identifiers that
 * stay null when absent.
 */
package me.brilalia.notifications

import me.brilalia.firebase.model.NotificationType
import java.util.Date

data class Notification(
    val date: Date,
    val title: String,
    val text: String,
    val imageUrl: String,
    val notificationType: NotificationType,
    val objectId: String? = null,
    val cityCode: String? = null,
    val supplierId: String? = null,
    val paymentName: String? = null,
    val feedId: String? = null
)
