/*
 * Opens the plan details screen and the trainer-plans list screen against the stub server, then
 * checks what they show and which screen each tap starts. texts gathers the visible text of a view
 * tree, so the details test can check content without depending on each row's layout. Both tests
 * wait by polling the main looper until enough rows are laid out.
 */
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
import android.widget.ImageView
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivityArgs
import androidx.core.content.IntentCompat
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivity
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationArgs

@RunWith(RobolectricTestRunner::class)
class TrainingPlanDetailsTest {

    /**
     * Walks the tree depth-first and keeps a text view's text only if it is non-empty and shown.
     * Views that are neither text views nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPlansDetailsShowItsTotalsExercisesAndWeightRowWhoseButtonStartsTheCalculation() {
        StubServer.start()
        // Refreshes p-2 into local storage before the screen opens; getOrThrow turns a failed
        // refresh into a test failure.
        runBlocking { TortevoApplication.getComponent().refreshTrainingPlanUseCase()("p-2").getOrThrow() }
        val activity = Robolectric.buildActivity(
            TrainingPlanDetailsActivity::class.java,
            TrainingPlanDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), "p-2")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.exercise_list)
        // Polls up to 3000 rounds of 10 ms until at least four rows are laid out. A list that
        // never fills is caught by the assertions below.
        repeat(3000) { if (list.childCount < 4) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val shown = texts(list)
        assertTrue(shown.containsAll(listOf("Legs and chest", "Personalise all training weights", "Calculate", "Squat", "Chest press")))
        assertEquals("Tap here to check instructions", ShadowToast.getTextOfLatestToast())

        // findViewById returns the first action_button found depth-first in the list.
        list.findViewById<View>(R.id.action_button).performClick()
        val calculation = shadowOf(activity).nextStartedActivity
        // The extra must equal a TrainingPlanIdArg holding the plan's code.
        assertEquals(CalculateWeightRecommendationArgs.TrainingPlanIdArg("p-2"), IntentCompat.getParcelableExtra(
            calculation, CalculateWeightRecommendationActivity.EXTRA_ARGS, CalculateWeightRecommendationArgs::class.java))
    }

    @Test
    fun theTrainersPlansShowAsCardsSizedToTheScreenAndACardOpensItsPlan() {
        StubServer.start()
        val activity = Robolectric.buildActivity(
            TrainingPlansListActivity::class.java,
            TrainingPlansListActivity.createIntent(
                ApplicationProvider.getApplicationContext(), TrainingPlansListActivityArgs("assigned_by_trainer", "From my trainer")
            )
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(3000) { if (list.childCount < 1) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals(1, list.childCount)
        val card = list.getChildAt(0)
        val metrics = activity.resources.displayMetrics
        // Card height is the screen width less 32 dp, divided by 2.05 and rounded. At 320 px wide
        // and density 1 that is (320 − 32) / 2.05 ≈ 140.49, so 140 px.
        assertEquals(Math.round((metrics.widthPixels - Math.round(32 * metrics.density)) / 2.05f), card.layoutParams.height)
        // createdFromResId confirms the image was loaded from the default workout drawable.
        assertEquals(R.drawable.img_workout_default, shadowOf(card.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        card.findViewById<View>(R.id.root_layout).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TrainingPlanDetailsActivity::class.java.name, next.component?.className)
        assertEquals("p-2", next.getStringExtra(TrainingPlanDetailsActivity.EXTRA_TRAINING_PLAN_CODE))
    }
}
