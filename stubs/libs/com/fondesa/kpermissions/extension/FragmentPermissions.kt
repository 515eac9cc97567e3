/*
 * Stand-in for the runtime-permissions library kpermissions, which no registry serves: a request of
 * one permission made by a fragment, asked through the activity-result API's permission contract.
 */
package com.fondesa.kpermissions.extension

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

/** A request of [permission]; it must be made before the fragment is created (e.g. when attached). */
fun Fragment.permissionRequest(permission: String): PermissionRequest = FragmentPermissionRequest(this, permission)

private class FragmentPermissionRequest(private val fragment: Fragment, private val permission: String) : PermissionRequest {

    private val listeners = mutableListOf<(List<PermissionStatus>) -> Unit>()

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val status = when {
            granted -> PermissionStatus.Granted(permission)
            fragment.shouldShowRequestPermissionRationale(permission) -> PermissionStatus.Denied.ShouldShowRationale(permission)
            else -> PermissionStatus.Denied.Permanently(permission)
        }
        listeners.forEach { it(listOf(status)) }
    }

    override fun checkStatus(): List<PermissionStatus> = listOf(
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.Granted(permission)
        } else {
            PermissionStatus.RequestRequired(permission)
        }
    )

    override fun send() = launcher.launch(permission)

    override fun addListener(listener: (List<PermissionStatus>) -> Unit) {
        listeners += listener
    }
}
