/*
 * String keys shared across the app for extras and a fragment tag; each value equals its
 * constant's name.
 */
package me.brilalia.common

const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
const val EXTRA_INFO = "EXTRA_INFO"
const val EXTRA_ORGANISATION_ID = "EXTRA_ORGANISATION_ID"
const val EXTRA_APARTMENT_ID = "EXTRA_APARTMENT_ID"
const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
const val EXTRA_ID = "EXTRA_ID"
const val TAG_INVITATION_INFO = "TAG_INVITATION_INFO"
const val EXTRA_BILL = "EXTRA_BILL"
