package me.brilalia.firebase.model

/**
 * True when the text equals case, ignoring case: "CHATMESSAGE" matches CHAT_MESSAGE.
 */
fun NotificationType.isEnumValue(case: String) =
    this.text.equals(case, ignoreCase = true)
