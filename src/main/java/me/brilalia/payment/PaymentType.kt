/*
 * Enumerates the four payment categories the payment package distinguishes.
 */
package me.brilalia.payment

enum class PaymentType {
    HOUSE_SERVICE,
    OVERHAUL_FEES,
    ELECTRONIC_VOTING,
    HOUSE_CARD
}
