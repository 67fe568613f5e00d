package me.brilalia.requests.chat

private const val DIRECTION_DOWN = 1

/**
 * Argument keys for the request and chat ids.
 */
private const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
private const val EXTRA_CHAT_ID = "EXTRA_CHAT_ID"
