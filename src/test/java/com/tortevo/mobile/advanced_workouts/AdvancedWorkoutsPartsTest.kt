/*
 * Checks three standalone UI pieces on a Robolectric ComponentActivity: the editable set row, the
 * rest-time picker dialog and the looping video player. The row test records each listener
 * callback as a string and compares the de-duplicated sequence, which pins down both which events
 * fire and their order. The picker test calls the NumberPicker listeners through the shadows,
 * because setting a value in code does not notify them. The player test reads the ExoPlayer that
 * CyclePlayer attaches to the view.
 */
package com.tortevo.mobile.advanced_workouts

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.tortevo.mobile.advanced_workouts.details.listeners.OnRowChangedListener
import com.tortevo.mobile.advanced_workouts.details.view.templates.ExerciseRowItemView
import com.tortevo.mobile.advanced_workouts.details.view.templates.RestTimePickerView
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateItemViewModel
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateViewModel
import com.tortevo.mobile.advanced_workouts.utils.CyclePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdvancedWorkoutsPartsTest {

    /**
     * One activity is built lazily per test and serves only as the context and window for the
     * views.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    @Test
    fun aSetRowReportsTypingDoneAddingAndRemovingToItsListener() {
        val events = mutableListOf<String>()
        val row = ExerciseRowItemView()
        val root = row.createView(activity, FrameLayout(activity))
        activity.setContentView(root)
        row.actionsListener = object : OnRowChangedListener {
            override fun onRowItemValueChanged(value: String, tag: String) { events += "typed $value in $tag" }
            override fun onFocusChanged(value: String, tag: String) { events += "left $tag at $value" }
            override fun onActionDone() { events += "done" }
            override fun onSetAdded() { events += "set added" }
            override fun onRowRemoved(position: Int) { events += "row $position removed" }
        }
        // Field tags combine the attribute code with the row position, here 2. The row is expected
        // to render no field for recovery_time_2.
        val items = listOf(
            SimpleExerciseTemplateItemViewModel("reps_2", "10"),
            SimpleExerciseTemplateItemViewModel("recovery_time_2", "60"),
            SimpleExerciseTemplateItemViewModel("weight_2", "40", isEditable = false),
        )
        row.displayData(SimpleExerciseTemplateViewModel(items, addSetsEnabled = true, isDeletable = true, buttonSize = 48, position = 2))

        val reps = root.findViewWithTag<EditText>("reps_2")
        // This text is typed before the field has focus, and the expected events contain no "typed
        // 11". Only changes made while the field is focused are reported.
        reps.setText("11")
        reps.requestFocus()
        reps.setText("12")
        // The expected order shows that the Done action first reports the field through
        // onFocusChanged ("left reps_2 at 12") and then calls onActionDone.
        reps.onEditorAction(EditorInfo.IME_ACTION_DONE)
        root.findViewWithTag<View>("addSet").performClick()
        // Redrawn without addSetsEnabled. Its last child is then clicked, which is expected to
        // report removal of row position 2.
        row.displayData(SimpleExerciseTemplateViewModel(items, isDeletable = true, buttonSize = 48, position = 2))
        (root as ViewGroup).getChildAt(root.childCount - 1).performClick()

        // distinct() is used because a callback may fire more than once for the same value.
        assertEquals(listOf("typed 12 in reps_2", "left reps_2 at 12", "done", "set added", "row 2 removed"), events.distinct())
        assertNull(root.findViewWithTag("recovery_time_2"))
        // An item with isEditable = false is still shown with its value, in a disabled field.
        assertFalse(root.findViewWithTag<EditText>("weight_2").isEnabled)
        assertEquals("40", root.findViewWithTag<EditText>("weight_2").text.toString())
    }

    @Test
    fun theRestTimePickerStepsByFiveSecondsKeepsAtLeastFiveAndHandsOnTheTime() {
        val chosen = mutableListOf<Pair<Int, Int>>()
        val picker = RestTimePickerView(activity) { minutes, seconds -> chosen += minutes to seconds }
        // Seconds step by 5, so 37 lands on index 7, which is displayed as "35" (7 × 5).
        picker.show(1, 37)
        val minutes = picker.findViewById<NumberPicker>(R.id.minutes_picker)!!
        val seconds = picker.findViewById<NumberPicker>(R.id.seconds_picker)!!
        val secondsTitle = picker.findViewById<TextView>(R.id.seconds_title)!!
        assertEquals(1 to 7, minutes.value to seconds.value)
        assertEquals("35", seconds.displayedValues[seconds.value])

        minutes.value = 0
        // NumberPicker.setValue does not call the listener, so the change from 1 to 0 minutes is
        // delivered by hand.
        shadowOf(minutes).onValueChangeListener.onValueChange(minutes, 1, 0)
        seconds.value = 0
        secondsTitle.text = ""
        // Zero minutes and zero seconds is not allowed. The picker is expected to move seconds to
        // index 1 (5 s) and to fill the cleared title again.
        shadowOf(seconds).onValueChangeListener.onValueChange(seconds, 7, 0)
        assertEquals(0 to 1, minutes.value to seconds.value)
        assertTrue(secondsTitle.text.isNotEmpty())

        picker.findViewById<View>(R.id.done_button)!!.performClick()
        // A second tap on Done must not call the callback again, so exactly one (0, 5) is recorded
        // and the dialog is closed.
        picker.findViewById<View>(R.id.done_button)!!.performClick()
        assertEquals(listOf(0 to 5), chosen)
        assertFalse(picker.isShowing)
    }

    @Test
    fun theCyclePlayerLoopsTheVideosOfAnExercise() {
        val view = PlayerView(activity)
        val player = CyclePlayer(view, listOf("http://localhost/a.mp4", "http://localhost/b.mp4"))
        // play() is expected to set a player on the view with both URLs as media items, repeating
        // the whole list and ready to play.
        player.play()
        val exoPlayer = view.player!!
        assertEquals(2, exoPlayer.mediaItemCount)
        assertEquals(Player.REPEAT_MODE_ALL, exoPlayer.repeatMode)
        assertTrue(exoPlayer.playWhenReady)
        player.pause()
        assertFalse(exoPlayer.playWhenReady)
        // After release() the view holds no player.
        player.release()
        assertNull(view.player)
    }
}
