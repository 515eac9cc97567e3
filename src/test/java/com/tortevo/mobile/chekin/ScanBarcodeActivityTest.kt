/*
 * Launches the barcode scanner for a result with camera permission granted, puts a QR code holding
 * a member code in front of StandInCamera, and waits until the activity finishes. The result must
 * be OK and must carry the scanned text under the activity's code extra.
 */
package com.tortevo.mobile.chekin

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.tortevo.mobile.chekin.ui.scan.ScanBarcodeActivity
import com.tortevo.stub.camera.Scene
import com.tortevo.stub.camera.StandInCamera
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScanBarcodeActivityTest {

    @After
    fun pointAway() {
        // Clears the scene after every test so a later test does not start with a code in view.
        StandInCamera.scene = null
    }

    @Test
    fun theScannedCodeIsReturnedToTheCaller() {
        // Granted before launch, so the scanner goes straight to the camera.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scenario = ActivityScenario.launchActivityForResult(ScanBarcodeActivity::class.java)
        // The scene is set only after launch, so the code is scanned from a running preview.
        StandInCamera.scene = Scene("MEMBER-42", BarcodeFormat.QR_CODE)
        // Polls for up to a minute: it idles the main looper for 20 ms and sleeps 20 ms each
        // round, giving frames room to be decoded off the main thread, and stops as soon as the
        // activity is finishing.
        val end = System.currentTimeMillis() + 60_000
        var finishing = false
        while (!finishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            scenario.onActivity { finishing = it.isFinishing }
        }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals("MEMBER-42", scenario.result.resultData.getStringExtra(ScanBarcodeActivity.EXTRA_CODE))
    }
}
