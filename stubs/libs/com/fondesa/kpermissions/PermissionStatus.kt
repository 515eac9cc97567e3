/*
 * Stand-in for the runtime-permissions library kpermissions, which no registry serves: the status
 * of one permission, as its requests report it.
 */
package com.fondesa.kpermissions

sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)

    /** Not granted, and not asked for yet (or asked without an answer). */
    class RequestRequired(permission: String) : PermissionStatus(permission)

    sealed class Denied(permission: String) : PermissionStatus(permission) {
        /** Refused; the system will ask again, and the app should say why it needs it. */
        class ShouldShowRationale(permission: String) : Denied(permission)

        /** Refused for good: only the app's settings can grant it now. */
        class Permanently(permission: String) : Denied(permission)
    }
}
