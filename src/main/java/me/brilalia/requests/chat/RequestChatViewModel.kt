package me.brilalia.requests.chat

/**
 * These must match the messageType strings that MessagesAdapter switches on.
 */
private const val MESSAGE_TYPE_TEXT = "txt"
private const val MESSAGE_TYPE_IMAGE = "img"
