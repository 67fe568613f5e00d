/*
 * Stores the given order id string in preferences under one fixed key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences

class SaveOrderIdUseCase(private val preferences: Preferences) {
    operator fun invoke(orderId: String) {
        preferences.putString("PREF_KEY_ORDER_ID", orderId)
    }
}
