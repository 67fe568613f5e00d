package me.brilalia.utils

// Permission dialog
private const val PERMISSIONS_EXTRA = "permissions"
private const val PAYLOAD_EXTRA = "payload"

/**
 * Internal, so any file in this module can log under this tag.
 */
internal const val TAG = "PermissionDialog"
