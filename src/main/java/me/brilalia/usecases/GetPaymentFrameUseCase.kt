/*
 * Reads the PaymentFrameInfo stored under PREF_KEY_PAYMENT_FRAME through the getObject extension
 * and returns it as a nullable value.
 */
package me.brilalia.usecases

import me.brilalia.preferences.Preferences
import me.brilalia.preferences.getObject
import me.brilalia.usecases.models.PaymentFrameInfo

class GetPaymentFrameUseCase(private val preferences: Preferences) {

    operator fun invoke(): PaymentFrameInfo? = preferences.getObject<PaymentFrameInfo>(
        "PREF_KEY_PAYMENT_FRAME",
    )
}
