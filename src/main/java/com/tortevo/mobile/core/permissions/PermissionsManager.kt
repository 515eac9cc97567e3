package com.tortevo.mobile.core.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tortevo.mobile.core.task.event.PermissionsResultEvent

/** Asks the system for runtime permissions on behalf of one screen. */
interface PermissionsProvider {
    fun isGranted(permission: String): Boolean

    /** True while the system would still show its dialog for the permission. */
    fun shouldShowRationale(permission: String): Boolean

    /** The answer reaches the screen's onRequestPermissionsResult. */
    fun request(permissions: Array<String>, requestCode: Int)
}

object PermissionsProvidersFactory {
    @JvmStatic
    fun getProvider(fragment: Fragment): PermissionsProvider = object : PermissionsProvider {
        override fun isGranted(permission: String) =
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

        override fun shouldShowRationale(permission: String) = fragment.shouldShowRequestPermissionRationale(permission)

        @Suppress("DEPRECATION")
        override fun request(permissions: Array<String>, requestCode: Int) = fragment.requestPermissions(permissions, requestCode)
    }
}

/**
 * Gets runtime permissions for a screen: grants that are already there are reported at once,
 * the others are asked for, and the system's answer is reported to the [callback].
 */
open class PermissionsManager(
    protected val provider: PermissionsProvider,
    protected val callback: PermissionsCallback,
) {
    interface PermissionsCallback {
        fun onPermissionsGranted(permissions: Collection<String>)

        /** [deniedBySystem] is true when the system will no longer ask the member. */
        fun onPermissionsDenied(permissions: Collection<String>, deniedBySystem: Boolean)
    }

    open fun checkPermissions(permissions: Array<String>) {
        val missing = permissions.filterNot(provider::isGranted)
        if (missing.isEmpty()) {
            callback.onPermissionsGranted(permissions.toList())
        } else {
            provider.request(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    /** The system's answer to the request of [checkPermissions]; answers to other requests are ignored. */
    open fun onPermissionsResultEvent(event: PermissionsResultEvent) {
        if (event.requestCode != REQUEST_CODE) return
        val denied = event.permissions.filterIndexed { i, _ -> event.grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(event.permissions.toList())
        } else {
            callback.onPermissionsDenied(denied, denied.none(provider::shouldShowRationale))
        }
    }

    companion object {
        const val REQUEST_CODE = 4101
    }
}
