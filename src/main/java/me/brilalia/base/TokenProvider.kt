package me.brilalia.base

import me.brilalia.network.Token
import me.brilalia.preferences.Preferences
import me.brilalia.preferences.getObject

private const val PREF_KEY_TOKEN = "PREF_KEY_TOKEN"

/**
 * The signed-in user's token pair, kept in Preferences; null when nobody is signed in.
 */
class TokenProvider(private val preferences: Preferences) {

    fun getToken(): Token? = preferences.getObject<Token>(PREF_KEY_TOKEN)

    fun setToken(token: Token?) = preferences.putObject(PREF_KEY_TOKEN, token)
}
