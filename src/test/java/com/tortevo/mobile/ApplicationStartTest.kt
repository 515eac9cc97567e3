/*
 * Checks that Robolectric starts the Application named in the manifest, which must be a
 * TortevoApplication, and that its component already exists when the test runs.
 */
package com.tortevo.mobile

import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.TortevoApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @Test
    fun startsTheApplicationFromTheManifestAndBuildsItsComponent() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is TortevoApplication)
        assertNotNull(TortevoApplication.getComponent())
    }
}
