/*
 * Robolectric tests that host ScanCodeCamera in a bare ComponentActivity, point the shared
 * StandInCamera at a scene and record each value passed to onScanResult. Camera frames arrive from
 * another thread, so the helpers pump the main looper in 20 ms steps with real sleeps between
 * them. pointAway clears the scene after every test so that it cannot leak into the next one.
 */
package com.evtalor.ui.components.camera

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.evtalor.ui.components.camera.scan.ScanCodeCamera
import com.evtalor.ui.components.camera.scan.ScanCodeCameraState
import com.google.zxing.BarcodeFormat
import com.tortevo.stub.camera.Scene
import com.tortevo.stub.camera.StandInCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScanCodeCameraTest {

    private val results = mutableListOf<String>()
    /**
     * The composable reads state.value, so assigning a new state recomposes the scanner; the pause
     * test resumes it this way.
     */
    private val state = mutableStateOf(ScanCodeCameraState())

    private fun open() = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        setContent { ScanCodeCamera(state = state.value, onScanResult = { results += it }) }
    }

    /** Runs the main thread while the camera delivers frames, until [done] holds or a minute has passed. */
    private fun watchUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Lets the bound camera take a few more frames. */
    private fun watchFrames(count: Int = 5) {
        // The target is relative to the global counter: with 12 frames already taken and count 5,
        // it waits until 17.
        val target = StandInCamera.framesTaken + count
        watchUntil { StandInCamera.framesTaken >= target }
    }

    @After
    fun pointAway() {
        StandInCamera.scene = null
    }

    @Test
    fun aCodeOfTheExpectedFormatInTheFrameReachesTheCaller() {
        open()
        // The code shown as CODE_128 must not be reported, but the same code with Scene's default
        // format must reach the caller.
        StandInCamera.scene = Scene("CLUB-4711", BarcodeFormat.CODE_128)
        watchFrames()
        assertEquals(emptyList<String>(), results)

        StandInCamera.scene = Scene("CLUB-4711")
        watchUntil { results.isNotEmpty() }
        assertEquals("CLUB-4711", results.firstOrNull())
    }

    @Test
    fun aPausedScannerReadsNothingUntilItResumes() {
        state.value = ScanCodeCameraState(isPaused = true)
        open()
        StandInCamera.scene = Scene("CLUB-4711")
        watchFrames()
        assertEquals(emptyList<String>(), results)

        state.value = ScanCodeCameraState()
        watchUntil { results.isNotEmpty() }
        assertEquals("CLUB-4711", results.firstOrNull())
    }
}
