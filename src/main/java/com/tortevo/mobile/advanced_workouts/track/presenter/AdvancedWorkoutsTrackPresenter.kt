/*
 * Drives the workout tracking screen. showWorkout hands the injected exercises to the adapter with
 * checking enabled, and each check or removal recomputes progress for the view. Progress is
 * counted from the adapter's exercise list, not the constructor list. Completing asks the view for
 * confirmation first. After confirmation, the checked exercises are converted and submitted on the
 * IO dispatcher inside the injected coroutine scope. Success finishes the activity; failure shows
 * an error toast and the screen stays open.
 */
package com.tortevo.mobile.advanced_workouts.track.presenter

import android.app.Activity
import android.widget.Toast
import com.tortevo.mobile.R
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverterArguments
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapterArguments
import com.tortevo.mobile.advanced_workouts.track.adapter.IAdvancedWorkoutsTrackListAdapter
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackActionsListener
import com.tortevo.mobile.advanced_workouts.track.view.AdvancedWorkoutsTrackView
import com.tortevo.mobile.advanced_workouts.track.viewmodel.EditExercisesViewModel
import com.tortevo.mobile.core.presentation.presenter.BasePresenter
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The track screen of a workout: the user checks the exercises done, edits their values and
 * finishes the workout, which submits the exercises done; or leaves it.
 */
@ScreenScope
class AdvancedWorkoutsTrackPresenter @Inject constructor(
    private val adapter: IAdvancedWorkoutsTrackListAdapter,
    private val exercises: List<AdvancedWorkoutsExercise>,
    private val systemUtils: ISystemUtils,
    private val converter: ExercisesToSubmitExercisesDTOConverter,
    private val api: AdvancedWorkoutsApi,
    private val activity: Activity,
    private val coroutineScope: CoroutineScope
) : BasePresenter<AdvancedWorkoutsTrackView>(), IAdvancedWorkoutsTrackActionsListener {

    /**
     * Shows the workout as it starts; exercises on machines are tracked by them, which is told.
     */
    fun showWorkout() {
        // Only checking is enabled here; the other arguments keep their defaults, so no exercise
        // is expanded and no weight-recommendation state is set.
        adapter.setDataToDisplay(AdvancedWorkoutsTrackListAdapterArguments(exercises = exercises, isCheckEnabled = true))
        showProgress()
        // One machine-based exercise is enough to show the auto-tracking notice; with none,
        // nothing is shown.
        if (exercises.any { it.machineBased }) {
            view?.showAutoTrackingNotification()
        }
    }

    /** A done exercise is stamped with the time it was done and where. */
    override fun onCheckExercise(exercise: AdvancedWorkoutsExercise) {
        exercise.isChecked = !exercise.isChecked
        // Checking stamps the current time as ISO 8601, and unchecking clears it. The timezone id
        // below is written in both cases, so an unchecked exercise keeps the last zone.
        exercise.completedAt = if (exercise.isChecked) ISO8601DateFormatter.format(systemUtils.currentTime()) else null
        exercise.timezone = systemUtils.defaultTimezone().id
        // With a weight-recommendation state set, adapter positions are shifted by one. For
        // example, the exercise at index 2 goes to position 3, or to position 2 without that
        // state.
        val offset = if (adapter.weightRecommendationState != null) 1 else 0
        adapter.onExerciseChecked(adapter.exercises.indexOf(exercise) + offset, exercise)
        showProgress()
    }

    override fun onShowGuide(exercise: AdvancedWorkoutsExercise) = Unit

    override fun onWeightRecommendationActionClick() = Unit

    /**
     * Removal only recomputes progress from the adapter's current list.
     */
    override fun onExerciseRemoved(exercise: AdvancedWorkoutsExercise) = showProgress()

    override fun onExerciseChanged(exercise: AdvancedWorkoutsExercise) = Unit

    override fun onCompleteWorkout() {
        // The adapter is told first, then the view asks for confirmation; nothing is submitted
        // until onCompleteWorkoutsConfirmed.
        adapter.onCompleteWorkout()
        view?.showFinishConfirmationMessage()
    }

    /** Submits the exercises done and closes the screen; on a failure the screen stays. */
    override fun onCompleteWorkoutsConfirmed() {
        // Only checked exercises are submitted. The submit time is taken now, before the coroutine
        // starts.
        val arguments = ExercisesToSubmitExercisesDTOConverterArguments(adapter.exercises.filter { it.isChecked }, submitTime = systemUtils.currentTime())
        coroutineScope.launch {
            // Conversion and the network call both run on the IO dispatcher, and an exception from
            // either lands in onFailure.
            runCatching { withContext(Dispatchers.IO) { api.submitWorkout(converter.convert(arguments)) } }
                .onSuccess { activity.finish() }
                .onFailure { Toast.makeText(activity, R.string.general_error_message, Toast.LENGTH_LONG).show() }
        }
    }

    fun onBackPressed() {
        view?.showBackPressedConfirmationMessage()
    }

    /**
     * Leaves without submitting anything; onBackPressed shows its confirmation first.
     */
    override fun onBackPressedApproved() = activity.finish()

    private fun showProgress() {
        val done = adapter.exercises.count { it.isChecked }
        // Progress is a whole percent, rounded down: 2 of 3 checked gives 200 / 3 = 66. An empty
        // list gives 0 instead of dividing by zero.
        view?.displayData(EditExercisesViewModel(if (adapter.exercises.isEmpty()) 0 else done * 100 / adapter.exercises.size))
    }
}
