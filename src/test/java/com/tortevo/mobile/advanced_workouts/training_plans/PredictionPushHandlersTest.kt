/*
 * Feeds a push message to the messaging service, carrying the prediction-failure action key and a
 * plan code. A Timber tree that records every message then checks that exactly one log line names
 * the failure handler and the code.
 */
package com.tortevo.mobile.advanced_workouts.training_plans

import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.tortevo.mobile.notifications.fcm.TortevoMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PredictionPushHandlersTest {

    @Test
    fun aFailedPredictionPushReachesTheFailureHandlerThroughTheRelay() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        Robolectric.buildService(TortevoMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app")
                .setData(mapOf("actionKey" to "workoutTemplate.predictionUpdateFail", "workoutPlanCode" to "p-8"))
                .build()
        )
        // Drains the main looper so work posted by the service runs before the tree is uprooted.
        // Uprooting keeps the tree from collecting messages in later tests.
        shadowOf(Looper.getMainLooper()).idle()
        Timber.uprootAll()

        assertEquals(listOf("WorkoutTemplatePredictionUpdateFailureHandler receive workoutPlanCode: p-8"), logged)
    }
}
