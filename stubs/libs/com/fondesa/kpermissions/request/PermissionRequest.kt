/*
 * Stand-in for the runtime-permissions library kpermissions, which no registry serves: a request
 * of runtime permissions that its listeners hear the answers of.
 */
package com.fondesa.kpermissions.request

import com.fondesa.kpermissions.PermissionStatus

interface PermissionRequest {
    /** The permissions' statuses now, without asking: granted, or to be requested. */
    fun checkStatus(): List<PermissionStatus>

    /** Asks the user; the answer reaches the listeners. */
    fun send()

    fun addListener(listener: (List<PermissionStatus>) -> Unit)
}
