/*
 * Stores the given PaymentFrameInfo as an object preference under one fixed key.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences
import me.brilalia.usecases.models.PaymentFrameInfo

class SavePaymentFrameUseCase(private val preferences: Preferences) {
    operator fun invoke(paymentFrame: PaymentFrameInfo) {
        preferences.putObject("PREF_KEY_PAYMENT_FRAME", paymentFrame)
    }
}
