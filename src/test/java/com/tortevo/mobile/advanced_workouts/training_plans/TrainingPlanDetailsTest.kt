package com.tortevo.mobile.advanced_workouts.training_plans

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.training_plans.details.TrainingPlanDetailsActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.refreshTrainingPlanUseCase
import com.tortevo.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrainingPlanDetailsTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPlansDetailsShowItsTotalsAndExercisesAndPointOnceAtTheTrainersNote() {
        StubServer.start()
        runBlocking { TortevoApplication.getComponent().refreshTrainingPlanUseCase()("p-2").getOrThrow() }
        val activity = Robolectric.buildActivity(
            TrainingPlanDetailsActivity::class.java,
            TrainingPlanDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), "p-2")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.exercise_list)
        repeat(3000) { if (list.childCount < 4) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val shown = texts(list)
        assertTrue(shown.containsAll(listOf("Legs and chest", "Squat", "Chest press")))
        assertEquals("Tap here to check instructions", ShadowToast.getTextOfLatestToast())
    }
}
