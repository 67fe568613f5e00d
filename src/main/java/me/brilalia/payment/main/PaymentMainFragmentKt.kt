@file:JvmName("PaymentMainFragmentKt")

package me.brilalia.payment.main

/**
 * Key shared by create() and the listCategory reader.
 */
internal const val EXTRA_LIST_CATEGORY = "EXTRA_LIST_CATEGORY"
