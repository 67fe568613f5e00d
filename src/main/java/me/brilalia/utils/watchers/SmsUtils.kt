package me.brilalia.utils.watchers

// Extracts the first four-digit code from the message
fun parseOneTimeCode(message: String?): String? {
    return message?.let {
        // Any four consecutive digits match, so "12345" yields "1234"; null gives null.
        Regex("\\d{4}").find(it)?.value
    }
}
