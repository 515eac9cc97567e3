package com.tortevo.mobile.advanced_workouts.track.listener

import com.tortevo.mobile.advanced_workouts.details.view.templates.DynamicExerciseView

/**
 * What the user does on one exercise of the list; a field is named by its view tag.
 */
interface IAdvancedWorkoutsTrackListItemActionsListener {
    fun onCheckExercise()
    fun onExerciseSelected()
    fun onShowGuide()
    fun onBucketChanged(bucketPosition: Int)
    fun onAddSet(view: DynamicExerciseView)
    fun onRowItemValueChanged(newValue: String, viewTag: String)
    fun onFocusChanged(newValue: String, viewTag: String, view: DynamicExerciseView)
    fun onRowRemoved(position: Int)
    fun onActionDone()
}
