package com.tortevo.mobile.advanced_workouts.training_plans

import android.os.Looper
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.tortevo.mobile.core.TortevoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PredictionPushHandlersTest {

    private val logs = mutableListOf<String>()

    private fun push(vararg data: Pair<String, String>) {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += "${if (priority == Log.WARN) "W" else "D"} ${message.lines().first()}"
            }
        })
        TortevoApplication.getComponent().silentRemoteMessageRepository()
            .emit(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        Timber.uprootAll()
    }

    @Test
    fun theRelayHandsPredictionPushesToTheirHandlers() {
        push("actionKey" to "workoutTemplate.predictionUpdate", "workoutPlanCode" to "p-7")
        push("actionKey" to "workoutTemplate.predictionUpdateFail", "workoutPlanCode" to "p-8")
        push("actionKey" to "somethingElse", "workoutPlanCode" to "p-9")

        assertEquals(
            listOf(
                "D WorkoutTemplatePredictionUpdateSuccessHandler receive workoutPlanCode: p-7",
                "D WorkoutTemplatePredictionUpdateFailureHandler receive workoutPlanCode: p-8",
            ),
            logs
        )
    }

    @Test
    fun aSuccessWithoutPlanCodeFailsAndTheNextPushIsStillHandled() {
        push("actionKey" to "workoutTemplate.predictionUpdate", "workoutPlanCode" to " ")
        push("actionKey" to "workoutTemplate.predictionUpdate", "workoutPlanCode" to "p-2")

        assertEquals(
            listOf(
                "D WorkoutTemplatePredictionUpdateSuccessHandler receive workoutPlanCode:  ",
                "W WorkoutTemplatePredictionUpdateSuccessHandler failed",
                "D WorkoutTemplatePredictionUpdateSuccessHandler receive workoutPlanCode: p-2",
            ),
            logs
        )
    }
}
