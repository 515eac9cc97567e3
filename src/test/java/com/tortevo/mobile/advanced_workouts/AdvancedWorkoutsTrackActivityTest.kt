/*
 * Drives the workout tracking screen under Robolectric with three exercises: a squat with two
 * sets, a plank whose values come from a prediction, and a leg press without attributes. Fields
 * are found by their tags, such as "reps_1" for set 1 or "duration_-1" for a value outside any
 * set. Every interaction is followed by idle(), which runs the main looper and forces a layout so
 * the RecyclerView has bound holders. The tests cover checking and submitting, expanding, editing
 * and reordering, restoring after recreation, and confirming before leaving. Submitted data is
 * read back from the stub server.
 */
package com.tortevo.mobile.advanced_workouts

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.track.AdvancedWorkoutsTrackActivity
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.core.presentation.adapter.helpers.SwipeDragItemHelperCallback
import com.tortevo.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdvancedWorkoutsTrackActivityTest {

    private lateinit var controller: ActivityController<AdvancedWorkoutsTrackActivity>
    /**
     * Getters rather than stored values, so after controller.recreate() they point at the new
     * activity and its list.
     */
    private val activity get() = controller.get()
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * One set of the given reps at a fixed weight of 40, in the bucket shape the tracking list
     * edits.
     */
    private fun set(reps: String) = SetsAttributeDTO("sets_of_reps_weight", BucketAttributeDTO("bucket", listOf(
        SimpleAttributeDTO("reps", reps, "Reps"), SimpleAttributeDTO("weight", "40", "Weight"))))

    @Before
    fun openWorkout() {
        StubServer.start()
        val exercises = listOf(
            AdvancedWorkoutsExercise("squat", "free_weights", "Squat", attributes = mutableListOf(set("10"), set("8"))),
            AdvancedWorkoutsExercise("plank", "free_weights", "Plank", attributes = mutableListOf(SimpleAttributeDTO("duration", "60", "Seconds")),
                exerciseValueSource = ExerciseValueSource.PREDICTION),
            AdvancedWorkoutsExercise("leg_press", "machines", "Leg press", machineBased = true),
        )
        controller = Robolectric.buildActivity(AdvancedWorkoutsTrackActivity::class.java,
            AdvancedWorkoutsTrackActivity.createIntent(ApplicationProvider.getApplicationContext(), exercises)).setup()
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // Without an explicit measure and layout, the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    private fun field(tag: String) = list.findViewWithTag<EditText>(tag)

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [condition] holds, while the work off the main thread finishes. */
    private fun waitUntil(condition: () -> Boolean) {
        // Tries at most 600 × 50 ms, about 30 s, and returns without failing, so callers assert
        // afterwards.
        repeat(600) { if (!condition()) { Thread.sleep(50); idle() } }
    }

    @Test
    fun tracksTheExercisesDoneAndSubmitsThemWhenTheWorkoutIsCompleted() {
        // Opening the screen shows a dialog first.
        assertTrue(ShadowDialog.getLatestDialog() != null)
        field("reps_1").apply { requestFocus(); setText("9"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        idle()
        row(0).itemView.findViewById<View>(R.id.check_exercise).performClick()
        idle()
        // One checked exercise out of three gives a progress of 33 (1/3, as a whole percent).
        assertEquals(33, activity.findViewById<ProgressBar>(R.id.progress).progress)
        // A checked exercise's fields become read-only.
        assertFalse(field("reps_1").isEnabled)

        activity.findViewById<View>(R.id.complete_workout_btn).performClick()
        confirm()
        waitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // The new workout is the third record on the stub, and it holds only the checked squat,
        // with its edited second set (10, 9).
        val submitted = StubServer.data("advanced_workouts").path("workouts")[2].path("exercises")
        assertEquals(1, submitted.size())
        assertEquals("squat", submitted[0].path("exerciseSourceCode").asText())
        assertEquals(listOf(10, 9), submitted[0].path("value").path("sets_of_reps_weight").map { it.path("reps").path("value").asInt() })
    }

    @Test
    fun expandsAddsAndRemovesSetsReordersAndSwipesAway() {
        row(1).itemView.findViewById<View>(R.id.content).performClick()
        idle()
        // The plank's duration sits outside any set, so its tag uses -1 as the position.
        assertEquals("60", field("duration_-1").text.toString())
        assertEquals(View.GONE, row(0).itemView.findViewById<View>(R.id.expanded_container).visibility)

        // The edit stores a changed copy of the plank, whose row is tapped again before it is redrawn.
        val (squatRow, plankRow) = row(0).itemView to row(1).itemView
        field("duration_-1").onEditorAction(EditorInfo.IME_ACTION_DONE)
        squatRow.findViewById<View>(R.id.content).performClick()
        plankRow.findViewById<View>(R.id.content).performClick()
        idle()
        assertEquals(View.VISIBLE, row(1).itemView.findViewById<View>(R.id.expanded_container).visibility)

        row(0).itemView.findViewById<View>(R.id.content).performClick()
        idle()
        // Adds a third set to the squat, which gets the tag position 2.
        list.findViewWithTag<View>("addSet").performClick()
        idle()
        field("reps_2").apply { requestFocus(); setText("6"); clearFocus() }
        assertEquals("6", field("reps_2").text.toString())
        assertEquals("10", field("reps_0").text.toString())
        // The set's remove button is the last child of the container two levels above the reps
        // field.
        val removeFirstSet = (field("reps_0").parent.parent as View).let { (it as android.view.ViewGroup).getChildAt(it.childCount - 1) }
        removeFirstSet.performClick()
        idle()
        // After the first set is removed, tags are numbered again, so the former sets 1 and 2
        // appear as reps_0 and reps_1.
        assertEquals(listOf("8", "6"), listOf(field("reps_0").text.toString(), field("reps_1").text.toString()))

        // The swipe and drag callback is driven directly instead of through touch gestures.
        val helper = SwipeDragItemHelperCallback(list.adapter as com.tortevo.mobile.core.presentation.adapter.helpers.SwipeDragItemTouchHelperAdapter)
        helper.onMove(list, row(0), row(1))
        // Moving row 0 to 1 swaps squat and plank, and swiping row 2 removes the leg press.
        helper.onSwiped(row(2), ItemTouchHelper.START)
        idle()
        val adapter = list.adapter as com.tortevo.mobile.advanced_workouts.track.adapter.IAdvancedWorkoutsTrackListAdapter
        assertEquals(listOf("plank", "squat"), adapter.exercises.map { it.code })
    }

    @Test
    fun keepsTheWorkoutInProgressWhenTheScreenComesBack() {
        row(0).itemView.findViewById<View>(R.id.check_exercise).performClick()
        field("reps_0").apply { requestFocus(); setText("12"); clearFocus() }
        controller.recreate()
        val adapter = list.adapter as com.tortevo.mobile.advanced_workouts.track.adapter.IAdvancedWorkoutsTrackListAdapter
        // Recreation restores the exercises asynchronously, so the test waits until the new
        // adapter has some.
        waitUntil { adapter.exercises.isNotEmpty() }
        assertTrue(adapter.exercises[0].isChecked)
        // Both the checked state and the unsubmitted edit must survive recreation.
        assertEquals("12", field("reps_0").text.toString())
    }

    @Test
    fun leavesOnlyWhenTheUserConfirms() {
        // Back only asks for confirmation, and the screen finishes once the positive button is
        // pressed.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        confirm()
        assertTrue(activity.isFinishing)
    }
}
