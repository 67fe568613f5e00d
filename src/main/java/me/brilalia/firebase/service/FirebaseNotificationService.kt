/*
 * Receives Firebase Cloud Messaging data messages, works out their notification type and turns
 * each into a system notification that opens SingleActivity. onMessageReceived reads the type from
 * the data map and then picks the fields that type needs. Chat and request-status messages also
 * start a background fetch that copies the whole chat into the local database through the injected
 * use cases. createNotification builds the activity intent, its PendingIntent and the
 * notification, and on Android 8 and later it creates the shared channel first. The coroutine
 * scope lives as long as the service, and onDestroy cancels its job.
 */
package me.brilalia.firebase.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import me.brilalia.R
import me.brilalia.SingleActivity
import me.brilalia.base.manager.EnvironmentManager
import me.brilalia.database.MessageEntity
import me.brilalia.firebase.model.BillNotification
import me.brilalia.firebase.model.NotificationType
import me.brilalia.firebase.model.isEnumValue
import me.brilalia.usecases.GetRemoteChatUseCase
import me.brilalia.usecases.SaveChatToDatabaseUseCase

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * The builder and the channel created on Android 8 and later both use this id, so the two must
 * stay equal.
 */
internal const val CHANNEL_ID = "brilaLiaNotificationChannel"

internal const val CHANNEL_NAME = "e-Knot"

internal const val CHANNEL_DESCRIPTION = "Notification"

/**
 * Every notification posted here joins this one group.
 */
internal const val GROUP_KEY = "me.brilalia.ssk_GROUP"

class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * A SupervisorJob keeps the scope usable after one fetch fails, so later messages can still
     * launch fetches; cancelling it stops them all.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Koin resolves these lazily on first use, not when the service is created.
     */
    private val environmentManager: EnvironmentManager by inject()
    private val getRemoteChatUseCase: GetRemoteChatUseCase by inject()
    private val saveChatToDatabaseUseCase: SaveChatToDatabaseUseCase by inject()

    /**
     * Only logs the new token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.e("Firebase token: $token")
    }

    /**
     * Each message leads to at most one notify call, and any chat fetch it starts finishes after
     * this method returns.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message with an empty data map posts nothing.
        if (remoteMessage.data.isNotEmpty()) {
            var notificationType: NotificationType? = null
            // Unknown or missing types fall back to SYSTEM
            kotlin.run loop@{
                // Stops at the first type whose text matches. A missing notificationType key is
                // compared as "system", so it selects SYSTEM directly.
                NotificationType.values().forEach {
                    if (it.isEnumValue(remoteMessage.data["notificationType"] ?: NotificationType.SYSTEM.text)) {
                        notificationType = it
                        return@loop
                    }
                }
            }
            // notificationType is a local var written inside a lambda, so Kotlin cannot smart-cast
            // it, and each branch repeats the SYSTEM fallback.
            when (notificationType ?: NotificationType.SYSTEM) {
                NotificationType.CHAT_MESSAGE -> {
                    val chatId = remoteMessage.data["chatId"].orEmpty()
                    // A missing id becomes 0; a non-numeric one makes toInt throw
                    // NumberFormatException.
                    val dataId = remoteMessage.data["id"]?.toInt() ?: 0
                    // Only the text "true", in any case, gives true; anything else or a missing
                    // key gives false.
                    val isMyMessage = remoteMessage.data["isMyMessage"]?.toBoolean()
                        ?: false
                    val name = remoteMessage.data["authorName"].orEmpty()
                    val text = remoteMessage.data["text"]
                    // Refreshes the stored chat even for the user's own message, which posts no
                    // notification.
                    getRemoteMessages(chatId)
                    // The id joins chatId and message id, e.g. "c7" and 12 give "c712".hashCode(),
                    // so each message gets its own notification slot.
                    if (!isMyMessage) createNotification(
                        id = (chatId + dataId).hashCode(),
                        title = name,
                        text = text,
                        imageUrl = null,
                        bill = null,
                        notificationType = notificationType ?: NotificationType.SYSTEM
                    )
                }
                NotificationType.REQUEST_STATUS_CHANGED -> {
                    val chatId = remoteMessage.data["chatId"].orEmpty()
                    val dataId = remoteMessage.data["id"]?.toInt() ?: 0
                    val isMyMessage = remoteMessage.data["isMyMessage"]?.toBoolean() ?: false
                    val text = remoteMessage.data["text"]
                    getRemoteMessages(chatId)
                    // Uses the same id rule as chat messages; no title is set, so only the text
                    // shows.
                    if (!isMyMessage) createNotification(
                        id = (chatId + dataId).hashCode(),
                        title = null,
                        text = text,
                        imageUrl = null,
                        bill = null,
                        notificationType = notificationType ?: NotificationType.SYSTEM
                    )
                }
                NotificationType.NEW_REQUEST -> {
                    val title = remoteMessage.data["title"]
                    val text = remoteMessage.data["text"]
                    // title + text turns null into "null", so two messages with equal title and
                    // text share an id, and the later one replaces the earlier on screen.
                    createNotification(
                        id = (title + text).hashCode(),
                        title = title,
                        text = text,
                        imageUrl = null,
                        bill = null,
                        notificationType = notificationType ?: NotificationType.SYSTEM
                    )
                }
                NotificationType.BILL -> {
                    val title = remoteMessage.data["title"]
                    val text = remoteMessage.data["text"]
                    val objectId = remoteMessage.data["objectId"]
                    val cityCode = remoteMessage.data["cityCode"]
                    val supplierId = remoteMessage.data["supplierId"]
                    val name = remoteMessage.data["name"]
                    // Any missing bill field stays null; the whole object travels to the activity
                    // as the EXTRA_BILL extra.
                    val bill = BillNotification(
                        objectId = objectId,
                        cityCode = cityCode,
                        supplierId = supplierId,
                        name = name
                    )
                    createNotification(
                        id = (title + text).hashCode(),
                        title = title,
                        text = text,
                        imageUrl = null,
                        bill = bill,
                        notificationType = notificationType ?: NotificationType.SYSTEM
                    )
                }
                else -> {
                    val title = remoteMessage.data["title"]
                    val text = remoteMessage.data["text"]
                    val imageUrl = remoteMessage.data["imgUrl"]
                    // Covers SYSTEM and every type without its own branch, reading title, text and
                    // imgUrl.
                    createNotification(
                        id = (title + text).hashCode(),
                        title = title,
                        text = text,
                        imageUrl = imageUrl,
                        bill = null,
                        notificationType = notificationType ?: NotificationType.SYSTEM
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any fetches still running so they do not outlive the service.
        job.cancel()
    }

    /**
     * Returns at once, and the caller posts its notification without waiting for the fetch.
     */
    private fun getRemoteMessages(chatId: String) {
        scope.launch {
            try {
                val chat = getRemoteChatUseCase.invoke(chatId)
                val messages = chat.messages.map {
                    // Each stored key is chatId plus message id, e.g. "c7" and "42" give "c742",
                    // so equal message ids in two chats stay distinct. A non-empty file path gets
                    // the current environment as a prefix, while an empty or null path, like a
                    // null author name, is stored as "".
                    MessageEntity(
                        id = chatId + it.id,
                        messageId = it.id,
                        chatId = chatId,
                        modifiedOn = it.modifiedOn?.time,
                        dateOfCreation = it.dateOfCreation.time,
                        userId = it.userId,
                        messageFrom = it.messageFrom,
                        isMyMessage = it.isMyMessage,
                        authorName = it.author.name ?: "",
                        authorImageUrl = it.author.imageUrl,
                        messageType = it.messageType,
                        text = it.text,
                        file = if (it.file.isNullOrEmpty()) "" else "${environmentManager.getEnvironment()}${it.file}",
                        rating = it.rating,
                        requestStatus = it.requestStatus,
                        isReply = it.isReply,
                        repliedMessageId = it.replyMessageId,
                        isDeleted = it.isDeleted,
                        isEdited = it.isEdited,
                        isEditable = it.isEditable
                    )
                }
                // Saves the mapped messages; any failure in the fetch or the save is only logged.
                saveChatToDatabaseUseCase.invoke(messages)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Posts one notification under id; a later call with the same id replaces it.
     */
    private fun createNotification(
        id: Int,
        title: String?,
        text: String?,
        imageUrl: String?,
        bill: BillNotification?,
        notificationType: NotificationType
    ) {
        // The enum and BillNotification are both Serializable, so they go in as Serializable
        // extras; bill may be null.
        val intent = Intent(this, SingleActivity::class.java).apply {
            putExtra("EXTRA_NOTIFICATION_TYPE", notificationType)
            putExtra("EXTRA_BILL", bill)
        }

        // Android 12 and later require an explicit mutability flag on a PendingIntent. The request
        // code is the notification's id, so each notification keeps its own extras.
        val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // Title and text are set only when present.
        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_logo_white)
                title?.let { setContentTitle(it) }
                text?.let { setContentText(it) }
                // Decodes the coloured logo bitmap again on every call.
                setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_logo_colored))
                setGroup(GROUP_KEY)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setContentIntent(contentIntent)
                // Tapping the notification opens the activity and removes the notification.
                setAutoCancel(true)
            }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists keeps its importance and only refreshes its name
        // and description, so repeating this on each call changes nothing else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = CHANNEL_DESCRIPTION
            }
            notificationManager.createNotificationChannel(channel)
        }
        // Comes after channel creation because on Android 8 and later a notification posted to a
        // missing channel is not shown.
        notificationManager.notify(id, notificationBuilder.build())
    }
}
