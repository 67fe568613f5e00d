/*
 * Tells whether a runtime permission is held, and for a fragment classifies it as granted, denied
 * or permanently denied.
 */
package me.brilalia.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtil {

    fun isGranted(context: Context, permission: String) =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun getPermissionStatus(fragment: Fragment, permission: String): PermissionStatus {
        return when {
            // Before API 23 permissions are granted at install time, so both methods report
            // granted without checking.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                PermissionStatus.GRANTED
            }
            fragment.requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED -> {
                PermissionStatus.GRANTED
            }
            // A denied permission with no rationale to show is reported as permanently denied, and
            // so is one that was never requested.
            fragment.shouldShowRequestPermissionRationale(permission) -> {
                PermissionStatus.DENIED
            }
            else -> {
                PermissionStatus.PERMANENTLY_DENIED
            }
        }
    }
}
