package io.ionic.liveupdates.data.model

import android.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Represents a secure manifest.
 * [payload] is a base64-encoded JSON array of [PayloadFile] objects.
 * [signatures] holds the manifest's signature entries.
 */
@Serializable
data class SecureManifest(
    val signatures: List<Signature>,
    val payload: String
) {
    /**
     * Decodes the base64 [payload] to the list of [PayloadFile] entries.
     */
    val decodedPayload: List<PayloadFile> by lazy {
        // Bad base64 throws IllegalArgumentException on first read of decodedPayload, not at
        // construction.
        val bytes = Base64.decode(payload, Base64.DEFAULT)
        // Default Json rejects unknown keys, so one extra field fails the whole list.
        Json.decodeFromString(ListSerializer(PayloadFile.serializer()), String(bytes, Charsets.UTF_8))
    }
}
