/*
 * Drives the Compose photo upload phase of onboarding through ActivityScenario. It finds nodes by
 * visible text and answers the screen's activity-result requests by hand through the Robolectric
 * shadow. Each launch is kept in a list so @After can close it, and `activity` holds the most
 * recent instance. Gallery picks return a small JPEG written to the cache dir, and camera shots
 * return an in-memory bitmap in the "data" extra. Upload results are read from the stub's member
 * record, and network loss is simulated by clearing the active network info.
 */
package com.tortevo.mobile.onboarding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.onboarding.screen.OnboardingActivity
import com.tortevo.mobile.onboarding.screen.OnboardingArgs
import com.tortevo.mobile.onboarding.screen.OnboardingPhase
import com.tortevo.stub.StubServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoUploadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set through onActivity on each launch, so after a second start it points at the newer
     * instance.
     */
    private lateinit var activity: OnboardingActivity

    private val scenarios = mutableListOf<ActivityScenario<OnboardingActivity>>()

    /**
     * Kept so that the global write observer can be removed after each test.
     */
    private lateinit var snapshotWrites: ObserverHandle

    /**
     * Compose's own snapshot manager, started once per JVM, can be left stopped by an earlier test
     * that showed a Compose screen; snapshot writes are applied here as it would apply them.
     */
    @Before
    fun startServer() {
        StubServer.start()
        // Each snapshot write posts sendApplyNotifications to the main looper, so Compose state
        // changes reach the UI whenever the looper is idled.
        snapshotWrites = Snapshot.registerGlobalWriteObserver { Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() } }
    }

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        // Without dispose, observers from earlier tests would pile up and keep posting.
        snapshotWrites.dispose()
    }

    private fun start(canSkip: Boolean = true) {
        // The PhotoUpload phase alone; canSkip decides whether "Not now" is offered.
        val intent = OnboardingActivity.createIntent(app, OnboardingArgs(listOf(OnboardingPhase.PhotoUpload), canSkip))
        scenarios += ActivityScenario.launch<OnboardingActivity>(intent).onActivity { activity = it }
    }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Polls for up to 20 seconds until at least one node has the text. Unlike onNodeWithText, this
     * allows several matches.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun member() = StubServer.data("members").path("member-1")

    /** Answers the activity-result request that the screen made first and is not answered yet. */
    private fun answer(data: Intent, resultCode: Int = Activity.RESULT_OK): Intent {
        // Takes the oldest result request not yet taken, so requests must be answered in the order
        // the screen made them.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Delivers the result against the request's own intent, so it reaches the launcher that
        // made that request.
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        // Returned so the caller can check what kind of request was answered.
        return request.intent
    }

    /** Answers the camera permission request as the system's dialog would. */
    private fun answerPermission(granted: Boolean) {
        // Granting on the shadow application first makes later permission checks agree with the
        // result reported below.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Shaped like the system permission activity's reply: the requested names and a parallel
        // array of results.
        val request = answer(
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)),
        )
        // Confirms that the pending request really was the permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
    }

    private fun galleryPhoto(): Intent {
        // An 8x8 bitmap compressed as JPEG at quality 90 gives a real, decodable image file.
        val file = File(app.cacheDir, "gallery.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Intent().setData(Uri.fromFile(file))
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndTheSuccessPageEndsThePhase() {
        start()
        click("Set profile photo")
        click("Choose from gallery")
        // The gallery is opened with ACTION_GET_CONTENT; the reply's data URI points at the
        // written file.
        assertEquals(Intent.ACTION_GET_CONTENT, answer(galleryPhoto()).action)

        waitForText("Upload successful")
        // The stub stores a picture URL ending in "/profile-picture".
        assertTrue(member().path("profile").path("profilePicture").asText().endsWith("/profile-picture"))
        waitForText("You can change your photo 3 times in 30 days.")

        click("Continue")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCameraIsOpenedOnceThePermissionIsGivenAfterTheRationale() {
        start()
        click("Set profile photo")
        click("Take photo")
        // Setting rationale to true before the denial makes the screen show its rationale instead
        // of treating the denial as permanent.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        answerPermission(granted = false)
        compose.onNodeWithText(app.getString(com.tortevo.mobile.base.R.string.message_camera_permission_rationale)).assertExists()

        // Allow issues a second permission request, answered as granted.
        click("Allow")
        answerPermission(granted = true)
        // The camera app covers the page while it takes the photo.
        scenarios.last().moveToState(Lifecycle.State.STARTED)
        // The camera request is answered with a bitmap in "data", the thumbnail form of an
        // ACTION_IMAGE_CAPTURE reply.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answer(Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).action)
        // Resuming brings the page back to the front so it can show the upload result.
        scenarios.last().moveToState(Lifecycle.State.RESUMED)

        waitForText("Upload successful")
    }

    @Test
    fun aPermanentlyDeniedCameraLeadsToTheAppSettings() {
        start()
        click("Set profile photo")
        click("Take photo")
        // With no rationale flag set, a denial is treated as permanent and the screen offers the
        // app settings instead.
        answerPermission(granted = false)

        click("Open settings")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withoutInternetTheUploadCanBeRetried() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network info is saved before it is cleared, so it can be restored later.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        start()
        click("Set profile photo")
        click("Choose from gallery")
        answer(galleryPhoto())
        waitForText(app.getString(com.tortevo.mobile.base.R.string.no_internet_connection))

        // Restoring the saved info lets the retry reach the server.
        connectivity.setActiveNetworkInfo(network)
        click("Retry")
        waitForText("Upload successful")
    }

    @Test
    fun aFailedUploadShowsTheErrorAndStaysOnThePage() {
        start()
        click("Set profile photo")
        click("Choose from gallery")
        // A zero-byte file is picked so that the upload ends in the general error path.
        answer(Intent().setData(Uri.fromFile(File(app.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) })))
        waitForText(app.getString(com.tortevo.mobile.base.R.string.general_error_message))

        // Dismissing the error returns to the phase's first page.
        click(app.getString(com.tortevo.mobile.base.R.string.ok))
        compose.onNodeWithText("Set profile photo").assertExists()
    }

    @Test
    fun notNowIsOfferedOnlyWhenThePhotoMayBeSkipped() {
        // The first launch disallows skipping.
        start(canSkip = false)
        compose.onNodeWithText("Not now").assertDoesNotExist()

        // The second launch replaces `activity`; both scenarios are closed in @After.
        start(canSkip = true)
        click("Not now")
        assertTrue(activity.isFinishing)
    }
}
