package com.tortevo.mobile.advanced_workouts.track.listener

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

/**
 * What the user does on the exercise list of a workout or plan.
 */
interface IAdvancedWorkoutsTrackActionsListener {
    fun onCheckExercise(exercise: AdvancedWorkoutsExercise)
    fun onShowGuide(exercise: AdvancedWorkoutsExercise)
    fun onWeightRecommendationActionClick()
    fun onExerciseRemoved(exercise: AdvancedWorkoutsExercise)
    fun onExerciseChanged(exercise: AdvancedWorkoutsExercise)
    fun onCompleteWorkout()
    fun onCompleteWorkoutsConfirmed()
    fun onBackPressedApproved()
}
