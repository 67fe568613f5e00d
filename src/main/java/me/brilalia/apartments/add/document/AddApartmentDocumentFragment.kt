package me.brilalia.apartments.add.document

/**
 * Each key's value equals its own name.
 */
private const val EXTRA_APARTMENT_ID = "EXTRA_APARTMENT_ID"

private const val EXTRA_APARTMENT_ROLE = "EXTRA_APARTMENT_ROLE"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
