/*
 * Shared tag for the addresses entry on the fragment back stack.
 */
package me.brilalia.utils

const val ADDRESSES_BACK_STACK_TAG = "ADDRESSES_BACK_STACK_TAG"
