/*
 * Drives the template-creation screen under Robolectric against the stub server: saving, name
 * validation, adding an exercise from the chooser, the weight calculation row, and the exercise
 * row's icon and swipe. Each test opens the screen through open, which records its controller so
 * close can tear it down afterwards. A screen started for a result is built from the captured
 * intent and run until it sets a result. That result is then fed back with receiveResult, and the
 * template screen's controller is paused and resumed. Server state is read back through
 * serverPlans.
 */
package com.tortevo.mobile.advanced_workouts.training_plans

import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.tab.AdvancedWorkoutsTabbedActivity
import com.tortevo.mobile.advanced_workouts.training_plans.create.CreateTemplateActivity
import com.tortevo.mobile.advanced_workouts.training_plans.create.presenter.CreateTemplatePresenterArgs
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.ListView
import com.tortevo.mobile.advanced_workouts.training_plans.create.ChooseExerciseActivity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivity
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateTemplateTest {

    /** The weight calculation's screen runs under the rule's frame clock. */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() = StubServer.start()

    /**
     * Polls done up to 3000 times, draining the main looper and sleeping 10 ms on each round where
     * it is still false, so it sleeps for about 30 s at most. It never fails by itself: a
     * condition that stays false is caught by the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    /**
     * Holds the controllers of activities opened through open or added by hand. close pauses,
     * stops and destroys them in the order they were added.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Starts the screen with a plan holding the given label and one squat exercise (10 reps,
     * weight 40, GUIDE as its video). setup creates, starts and resumes the activity, and the call
     * returns only once the adapter holds the exercise.
     */
    private fun open(label: String) = Robolectric.buildActivity(
        CreateTemplateActivity::class.java,
        CreateTemplateActivity.createIntent(ApplicationProvider.getApplicationContext(), CreateTemplatePresenterArgs(0, TrainingPlanWithExercises(
            TrainingPlan(label = label),
            listOf(AdvancedWorkoutsExercise("squat", "free_weights", "Squat", videos = listOf(GUIDE),
                attributes = mutableListOf(SimpleAttributeDTO("reps", "10", "Reps"), SimpleAttributeDTO("weight", "40", "Weight"))))
        )))
    ).also { opened += it }.setup().get().also { activity -> idleUntil { activity.adapter.exercises.isNotEmpty() } }

    /**
     * The stub server's stored plans: two before any save, as the tests below expect, with a newly
     * saved plan read as the last entry.
     */
    private fun serverPlans() = StubServer.data("advanced_workouts")["plans"]

    private fun rows(activity: CreateTemplateActivity) = activity.findViewById<RecyclerView>(R.id.exercise_list)

    @Test
    fun aNewPlanWithoutANameIsSavedUnderTheDefaultNameAndLeadsToTheLanding() {
        val activity = open("")
        activity.findViewById<android.view.View>(R.id.save_template_button).performClick()
        // Finishing follows the save, so once isFinishing is true the new plan can be read from
        // the stub server.
        idleUntil { activity.isFinishing }

        val plan = serverPlans().last()
        assertEquals("My training template", plan["label"].asText())
        assertEquals(listOf("squat"), plan["plannedExercises"].map { it["exerciseSourceCode"].asText() })
        assertEquals("Workout is created successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(AdvancedWorkoutsTabbedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aNameOfMoreThanFortyCharactersIsRefusedUntilItIsShortened() {
        val activity = open("Legs")
        val label = activity.findViewById<EditText>(R.id.template_label)
        val container = activity.findViewById<TextInputLayout>(R.id.template_label_container)

        // 41 characters is one over the limit, so the click must show the error and upload
        // nothing.
        label.setText("x".repeat(41))
        activity.findViewById<android.view.View>(R.id.save_template_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter a name of 1 to 40 characters", container.error?.toString())
        assertEquals(2, serverPlans().size())

        // Editing the text alone, with no new click, must clear the error once the name is back at
        // 40 characters.
        label.setText("x".repeat(40))
        assertNull(container.error)
    }

    @Test
    fun anExerciseChosenFromTheLibrariesIsAddedToThePlanAndSavedWithIt() {
        val activity = open("Legs")
        activity.findViewById<android.view.View>(R.id.add_template_container).performClick()
        // The add action starts the chooser for a result. The captured intent both builds the
        // chooser and goes back with its result.
        val request = shadowOf(activity).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseExerciseActivity::class.java, request.intent).setup().get()
        val choices = chooser.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // The chooser's list is filled after setup, so the test waits for all three entries.
        idleUntil { choices.count == 3 }
        assertEquals("Chest press · Machines", choices.adapter.getItem(0))

        choices.performItemClick(null, 0, 0)
        shadowOf(activity).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // opened.last() is the template screen's controller, because the chooser's controller was
        // never added to opened.
        opened.last().pause().resume()
        idleUntil { activity.adapter.exercises.size == 2 }
        activity.findViewById<android.view.View>(R.id.save_template_button).performClick()
        idleUntil { activity.isFinishing }

        assertEquals(listOf("squat", "chest_press"), serverPlans().last()["plannedExercises"].map { it["exerciseSourceCode"].asText() })
    }

    @Test
    fun theRowsCalculationFollowsTheCalculatedPlanWhoseLeavingIsAskedForAndDeletesIt() {
        val activity = open("Legs")
        // Row 0 of the exercise list is the weight row, placed ahead of the exercises.
        val row = rows(activity).getChildAt(0)
        assertEquals("Personalise all training weights", row.findViewById<TextView>(R.id.title).text)
        row.findViewById<android.view.View>(R.id.action_button).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Added to opened so it is torn down too. It finishes on its own, running under the
        // compose rule's clock.
        val calculation = Robolectric.buildActivity(CalculateWeightRecommendationActivity::class.java, request.intent).also { opened += it }.setup().get()
        idleUntil { calculation.isFinishing }
        shadowOf(activity).receiveResult(request.intent, shadowOf(calculation).resultCode, shadowOf(calculation).resultIntent)
        // opened.first() is the template screen, because the calculation's controller was added
        // after it.
        opened.first().pause().resume()
        idleUntil { activity.adapter.weightRecommendationState is WeightRecommendationState.Calculated }
        assertEquals("Your training weight is set", rows(activity).getChildAt(0).findViewById<TextView>(R.id.title).text)

        // Leaving after a calculation asks for confirmation, and the positive button of the latest
        // dialog confirms it.
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        // The plan created by the calculation is deleted on leaving, so only the two original
        // plans remain.
        assertEquals(listOf("p-1", "p-2"), serverPlans().map { it["code"].asText() })
        assertEquals(AdvancedWorkoutsTabbedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anExercisesIconOpensItsGuideAndASwipeRemovesIt() {
        val activity = open("Legs")
        val list = rows(activity)
        // The last child is the squat row, because the weight row comes first.
        val exercise = list.getChildAt(list.childCount - 1)
        exercise.findViewById<android.view.View>(R.id.exercise_icon).performClick()
        // Compared through toUri(0) because Intent has no value equality.
        assertEquals(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(GUIDE)).toUri(0), shadowOf(activity).nextStartedActivity.toUri(0))

        val time = SystemClock.uptimeMillis()
        val y = exercise.top + exercise.height / 2f
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Eleven events 16 ms apart at the row's vertical middle: a down at 95% of the row's
            // width, nine moves and an up. Each event is 8% further left, so the finger ends at 95
            // − 10 × 8 = 15%, a leftward swipe over 80% of the width.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16L, action, exercise.width * (0.95f - step * 0.08f), y, 0))
        }
        // Advances the main looper's clock by a second so that work scheduled after the swipe runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(activity.adapter.exercises.isEmpty())
        // The screen's result intent carries the plan as it now stands, with the swiped exercise
        // gone.
        val plan = IntentCompat.getParcelableExtra(shadowOf(activity).resultIntent, CreateTemplateActivity.EXTRA_TRAINING_PLAN, TrainingPlanWithExercises::class.java)
        assertEquals(emptyList<AdvancedWorkoutsExercise>(), plan?.planedExercises)
    }

    private companion object {
        /**
         * The squat's video address; the icon test expects a view intent for exactly this string.
         */
        const val GUIDE = "http://localhost:8089/guides/squat.mp4"
    }
}
