package me.brilalia.firebase.service

/**
 * Channel settings are kept per id, so a new id makes a separate channel with default settings.
 */
internal const val CHANNEL_ID = "brilaLiaNotificationChannel"

internal const val CHANNEL_NAME = "e-Knot"

internal const val CHANNEL_DESCRIPTION = "Notification"

internal const val GROUP_KEY = "me.brilalia.ssk_GROUP"
