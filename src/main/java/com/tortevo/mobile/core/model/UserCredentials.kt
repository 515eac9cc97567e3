package com.tortevo.mobile.core.model

/**
 * Who is signed in: the member's [uuid] names them in the server's paths, [accessToken]
 * authorises the calls, and [qltCustomInfo] holds what the partner network knows of them.
 */
data class UserCredentials(
    val uuid: String? = null,
    val accessToken: String? = null,
    val qltCustomInfo: QLTCustomInfo? = null,
)
