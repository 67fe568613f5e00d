/*
 * Values naming where the IIN entry screen was opened from; the requests list passes REQUESTS.
 */
package me.brilalia.login.iin

enum class OpenedFrom {
    ACTIVE_VOTING,
    VOTING,
    PAYMENT,
    ADD_ADDRESS,
    ERC_RECEIPTS,
    ERC_ONLINE,
    HOUSE_CARD,
    VOTING_PROGRESS,
    PASS_VOTING,
    CREATE_POST,
    REQUESTS,
    OTHER
}
