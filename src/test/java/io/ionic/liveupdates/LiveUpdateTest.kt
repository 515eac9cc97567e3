/*
 * Tests live-update defaults and the decoding of a secure manifest. Its payload is a JSON file
 * list that the helper Base64-encodes, alongside one signature. A well-formed list decodes into
 * PayloadFile values, while an unknown field or a payload that is not Base64 throws.
 */
package io.ionic.liveupdates

import android.util.Base64
import io.ionic.liveupdates.data.model.PayloadFile
import io.ionic.liveupdates.data.model.SecureManifest
import io.ionic.liveupdates.data.model.Signature
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveUpdateTest {

    private fun manifest(json: String) =
        SecureManifest(listOf(Signature("header", "sig")), Base64.encodeToString(json.toByteArray(), Base64.DEFAULT))

    @Test
    fun aLiveUpdateStartsUncheckedOnTheProductionChannel() {
        // A new update for an app id starts on the "production" channel, without secure updates,
        // unchecked, and with nothing available.
        val update = LiveUpdate("app-1")

        assertEquals("production", update.channelName)
        assertEquals(false, update.usesSecureLiveUpdates)
        assertEquals(AppState.UNCHECKED, update.appState)
        assertNull(update.availableUpdate)
    }

    @Test
    fun theManifestDecodesItsPayloadIntoTheFilesOfTheUpdate() {
        val manifest = manifest("""[{"path":"index.html","size":120,"integrity":"sha256-a"},{"path":"app.js","size":4096,"integrity":"sha256-b"}]""")

        // Each JSON object becomes one PayloadFile of path, size and integrity, in the order
        // given.
        assertEquals(listOf(PayloadFile("index.html", 120, "sha256-a"), PayloadFile("app.js", 4096, "sha256-b")), manifest.decodedPayload)
    }

    @Test(expected = SerializationException::class)
    fun aFileWithAnUnknownFieldFailsTheWholePayload() {
        // A single unrecognised field, "extra", rejects the whole list rather than just skipping
        // that file.
        manifest("""[{"path":"index.html","size":120,"integrity":"sha256-a","extra":1}]""").decodedPayload
    }

    @Test(expected = IllegalArgumentException::class)
    fun aPayloadThatIsNoBase64FailsWhenRead() {
        SecureManifest(emptyList(), "%%%").decodedPayload
    }
}
