/*
 * Stand-in for a type of the live-updates SDK (io.ionic.liveupdates), which no package registry
 * serves: one entry of the payload that the app's SecureManifest decodes.
 */
package io.ionic.liveupdates.data.model

import kotlinx.serialization.Serializable

/** A file of a live update: where it lies in the build, its size in bytes and its hash. */
@Serializable
data class PayloadFile(
    val path: String,
    val size: Long,
    val integrity: String,
)
