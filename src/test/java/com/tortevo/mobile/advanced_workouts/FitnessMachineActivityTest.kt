/*
 * Checks the machine history screen, which charts an exercise passed in through its intent. Each
 * numeric attribute becomes one line. A checkbox row with the attribute labels toggles the lines
 * on and off. Set-based exercises give one point per set. The screen also requires the exercise
 * extra to be present.
 */
package com.tortevo.mobile.advanced_workouts

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.LineChart
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FitnessMachineActivityTest {

    /**
     * Either value may be null, so a set can lack a reps or weight entry.
     */
    private fun set(reps: String?, weight: String?) = SetsAttributeDTO("sets_of_reps_weight", BucketAttributeDTO("bucket", listOf(
        SimpleAttributeDTO("reps", reps, "Reps"), SimpleAttributeDTO("weight", weight, "Weight"))))

    private fun open(exercise: AdvancedWorkoutsExercise): FitnessMachineActivity {
        val intent = FitnessMachineActivity.createIntent(ApplicationProvider.getApplicationContext(), exercise)
        return Robolectric.buildActivity(FitnessMachineActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheChartOfTheSetsAndTogglesALineWithItsLabel() {
        // The third set has no weight, so that set should add no point to the weight line.
        val exercise = AdvancedWorkoutsExercise("chest_press", "machines", "Chest press", machineBased = true,
            attributes = mutableListOf(set("10", "40"), set("8", "45,5"), set("6", null)))
        val activity = open(exercise)
        val chart = activity.findViewById<LineChart>(R.id.linechart)
        val labels = activity.findViewById<LinearLayout>(R.id.labels_container)

        assertEquals("Chest press", activity.title)
        // One checkbox per charted attribute, labelled with the attribute's label.
        assertEquals(listOf("Reps", "Weight"), (0 until labels.childCount).map { (labels.getChildAt(it) as CheckBox).text.toString() })
        val weight = chart.data.getDataSetByIndex(1)
        // x is the set number starting at 1. "45,5" is read as 45.5, and the set without a weight
        // is skipped, which leaves two points.
        assertEquals(listOf(1f to 40f, 2f to 45.5f), (0 until weight.entryCount).map { weight.getEntryForIndex(it).let { e -> e.x to e.y } })

        // Unchecking Reps removes its line, so the weight line moves to index 0.
        labels.getChildAt(0).performClick()

        assertEquals(1, chart.data.dataSetCount)
        assertEquals("Weight", chart.data.getDataSetByIndex(0).label)
        assertFalse((labels.getChildAt(0) as CheckBox).isChecked)
    }

    @Test
    fun anExerciseWithoutSetsIsOnePointPerValueAndTextIsNoLabel() {
        val exercise = AdvancedWorkoutsExercise("treadmill", "cardio", "Treadmill", machineBased = true, attributes = mutableListOf(
            SimpleAttributeDTO("duration", "1200", "Duration"), SimpleAttributeDTO("note", "fast", "Note")))
        val chart = open(exercise).findViewById<LineChart>(R.id.linechart)

        // Without sets each value is one point. The text "fast" is not a number and gives no line,
        // which leaves only the duration line.
        assertEquals(1, chart.data.dataSetCount)
        assertEquals(1200f, chart.data.getDataSetByIndex(0).getEntryForIndex(0).y)
    }

    @Test(expected = NullPointerException::class)
    fun theScreenNeedsAnExercise() {
        // Built without the intent extra, the screen is expected to fail with a
        // NullPointerException during setup.
        Robolectric.buildActivity(FitnessMachineActivity::class.java).setup()
    }
}
