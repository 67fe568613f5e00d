package me.brilalia.apartments.add.placement

/**
 * Keys for this screen's extras. Each must be unique and match the key used where the value is
 * read.
 */
private const val EXTRA_HOUSE_ID = "EXTRA_HOUSE_ID"
private const val EXTRA_GEN_ROOM_TYPE = "EXTRA_GEN_ROOM_TYPE"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
private const val EXTRA_ADD_APARTMENT_MODE = "EXTRA_ADD_APARTMENT_MODE"
