/*
 * Reads the order id stored under PREF_KEY_ORDER_ID; the result is nullable.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class GetOrderIdUseCase(private val preferences: Preferences) {

    operator fun invoke(): String? = preferences.getString("PREF_KEY_ORDER_ID")
}
