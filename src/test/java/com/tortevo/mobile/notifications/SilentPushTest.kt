/*
 * Checks that a data-only Firebase message handed to the app's messaging service reaches the
 * handler for its action key. The observable output is a Timber tree that records every log
 * message. push() builds a fresh service under Robolectric, delivers the message, then drains the
 * main looper so that work posted there has run before the asserts. The last test drives the
 * message relay directly, showing that it does not keep a message emitted before anyone collects.
 */
package com.tortevo.mobile.notifications

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.tortevo.mobile.notifications.fcm.TortevoMessagingService
import com.tortevo.mobile.notifications.silent.SilentRemoteMessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SilentPushTest {

    /**
     * The tree fills this in logging order. Tests assert on its exact contents and size, so any
     * extra log line from the handled path breaks them.
     */
    private val logged = mutableListOf<String>()
    /**
     * Records only the message text; priority, tag and throwable are ignored.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    /**
     * Timber's forest is static, so the tree is planted before each test and uprooted after it to
     * keep recordings from crossing tests.
     */
    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    /**
     * Only the data map matters to the code under test; "app" is just the destination the builder
     * requires.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage.Builder("app").setData(mapOf(*data)).build()

    private fun push(vararg data: Pair<String, String>) {
        // A new service instance is created for each push, so no state carries over between pushes
        // in the service object itself.
        Robolectric.buildService(TortevoMessagingService::class.java).create().get().onMessageReceived(message(*data))
        // Without idling the main looper, the handler's log lines would not be written yet when
        // the asserts run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSilentPushReachesItsAppScopedHandler() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Lists the services in this package that handle the Firebase messaging event; exactly
        // one, the app's service, must be declared.
        val services = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)
        assertEquals(listOf(TortevoMessagingService::class.java.name), services.map { it.serviceInfo.name })

        push("actionKey" to "workoutTemplate.predictionUpdate", "workoutPlanCode" to "plan-7")

        assertEquals(listOf("WorkoutTemplatePredictionUpdateSuccessHandler receive workoutPlanCode: plan-7"), logged)
    }

    @Test
    fun otherActionsPassTheHandlerByAndAPushThatFailsThereDoesNotStopTheNext() {
        // Judging by the three expected entries, the "workoutTemplate.other" push logs nothing.
        // The push with no plan code logs receipt with null and then a failure, and the third push
        // is still handled.
        push("actionKey" to "workoutTemplate.other", "workoutPlanCode" to "plan-1")
        push("actionKey" to "workoutTemplate.predictionUpdate")
        push("actionKey" to "workoutTemplate.predictionUpdate", "workoutPlanCode" to "plan-2")

        assertEquals("WorkoutTemplatePredictionUpdateSuccessHandler receive workoutPlanCode: null", logged[0])
        assertTrue(logged[1].startsWith("WorkoutTemplatePredictionUpdateSuccessHandler failed"))
        assertEquals("WorkoutTemplatePredictionUpdateSuccessHandler receive workoutPlanCode: plan-2", logged[2])
        assertEquals(3, logged.size)
    }

    @Test
    fun aMessageEmittedWhileNothingCollectsIsDropped() {
        // On Robolectric, Dispatchers.Main runs on the main looper, so idling the looper runs
        // these coroutines.
        val scope = CoroutineScope(Dispatchers.Main)
        val relay = SilentRemoteMessageRepository(scope)
        val received = mutableListOf<RemoteMessage>()
        // Emitted while no collector is subscribed; the later collector must not receive it.
        relay.emit(message("actionKey" to "early"))
        shadowOf(Looper.getMainLooper()).idle()
        scope.launch { relay.flow.collect { received += it } }
        relay.emit(message("actionKey" to "late"))
        shadowOf(Looper.getMainLooper()).idle()

        // Only "late" arrives: the message emitted after collection began.
        assertEquals(listOf("late"), received.map { it.data["actionKey"] })
    }
}
