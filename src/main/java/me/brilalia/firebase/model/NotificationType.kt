/*
 * Maps each notification type to the string the push payload uses for it.
 */
package me.brilalia.firebase.model

enum class NotificationType(val text: String) {
    CHAT_MESSAGE("chatMessage"),
    REQUEST_STATUS_CHANGED("requestStatusChanged"),
    NEW_REQUEST("newRequest"),
    PICK_HOUSE("pickHouse"),
    PICK_APARTMENT("pickApartment"),
    PASS_VOTE("passVote"),
    ACTIVE_VOTING("activeVoting"),
    ERC_RESPONSE("ercResponse"),
    BILL("bill"),
    SYSTEM("system"),
    NEW_POST("newPost"),
    /**
     * These texts differ in casing from the others, but matching ignores case.
     */
    HOUSES_CONFIRMATION("UsersHousesConfirmation"),
    SSK_APPLICATION("SSKAppConfirmation"),
    COMMENT("newComment"),
    APARTMENT_CONFIRMATION("ApartmentConfirmation")
}

/**
 * Compares case-insensitively, so "BILL", "Bill" or "bill" all match BILL.
 */
fun NotificationType.isEnumValue(case: String) =
    this.text.equals(case, ignoreCase = true)
