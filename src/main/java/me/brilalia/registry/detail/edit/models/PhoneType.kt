package me.brilalia.registry.detail.edit.models

/**
 * A kind of phone number from the TypePhoneNumber dictionary; id is what the server takes.
 */
data class PhoneType(
    val id: String,
    val title: String
)
