/*
 * The three outcomes PermissionUtil can report for one runtime permission.
 */
package me.brilalia.utils

enum class PermissionStatus {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
