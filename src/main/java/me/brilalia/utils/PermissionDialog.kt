/*
 * Runs a runtime permission request for a host fragment. requestPermissions puts the permission
 * list and payload into arguments and adds a view-less child fragment, which launches the system
 * request once. On the result it reads each permission's status against the host, passes the map
 * and payload to the host if it implements Callback, and then removes itself.
 */
package me.brilalia.utils

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

// Permission dialog
private const val PERMISSIONS_EXTRA = "permissions"
private const val PAYLOAD_EXTRA = "payload"

internal const val TAG = "PermissionDialog"

/**
 * A fragment without a view that asks for permissions on behalf of its parent fragment, which
 * implements Callback and gets each permission's status and the payload it passed.
 */
class PermissionDialog : Fragment() {

    interface Callback {
        fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?)
    }

    private val permissions get() = requireArguments().getStringArrayList(PERMISSIONS_EXTRA).orEmpty()

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val host = requireParentFragment()
        // Statuses are read back through the host instead of from the result map, so a permanent
        // denial can be told apart from an ordinary one.
        val status = permissions.associateWith { PermissionUtil.getPermissionStatus(host, it) }
        (host as? Callback)?.onPermissionsResult(status, requireArguments().get(PAYLOAD_EXTRA))
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipping the launch when state is restored keeps a recreated fragment from asking a
        // second time.
        if (savedInstanceState == null) launcher.launch(permissions.toTypedArray())
    }

    companion object {
        fun requestPermissions(host: Fragment, permissions: List<String>, payload: Any? = null) {
            val dialog = PermissionDialog().apply {
                arguments = bundleOf(PERMISSIONS_EXTRA to ArrayList(permissions), PAYLOAD_EXTRA to payload)
            }
            host.childFragmentManager.beginTransaction().add(dialog, TAG).commit()
        }
    }
}
