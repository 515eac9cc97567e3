package io.ionic.liveupdates.data.model

import kotlinx.serialization.Serializable

/**
 * A signature entry of a [SecureManifest], made of its protected part and the signature itself.
 */
@Serializable
data class Signature(
    val protected: String,
    val signature: String
)
