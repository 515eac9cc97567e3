package com.tortevo.mobile.qlt_locations.manager

import com.tortevo.mobile.core.permissions.PermissionsManager
import com.tortevo.mobile.core.permissions.PermissionsProvider
import com.tortevo.mobile.core.task.event.PermissionsResultEvent

/**
 * The location permission of the partner locations page. Once the page itself asked for the
 * location, a refusal that the system would still ask about is asked once more before it counts.
 */
class QltLocationPermissionManager(
    provider: PermissionsProvider,
    callback: PermissionsCallback,
) : PermissionsManager(provider, callback) {

    private var showRationaleForced = false
    private var askedAgain = false

    fun setShowRationaleForced(forced: Boolean) {
        showRationaleForced = forced
    }

    override fun onPermissionsResultEvent(event: PermissionsResultEvent) {
        val askAgain = showRationaleForced && !askedAgain && event.requestCode == REQUEST_CODE &&
            event.permissions.any { !provider.isGranted(it) && provider.shouldShowRationale(it) }
        if (askAgain) {
            askedAgain = true
            provider.request(event.permissions, REQUEST_CODE)
        } else {
            askedAgain = false
            super.onPermissionsResultEvent(event)
        }
    }
}
