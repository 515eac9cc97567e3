package com.tortevo.mobile.advanced_workouts.track.viewmodel

import android.graphics.drawable.Drawable
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.DynamicExerciseViewModel

/**
 * One exercise of the track list: collapsed it shows the name, category and values line; expanded
 * (with animate, once) it also shows the notes and the table of values.
 */
data class AdvancedWorkoutsTrackListItemViewModel(
    val exerciseName: CharSequence,
    val maxLines: Int,
    val photos: List<String>,
    val videos: List<String>,
    val photoPlaceholder: Int,
    val description: String,
    val category: String?,
    val isChecked: Boolean,
    val dynamicExerciseViewModel: DynamicExerciseViewModel,
    val checkboxVisible: Boolean,
    val bgDrawable: Drawable?,
    val swipeEnabled: Boolean,
    val expanded: Boolean,
    val dynamicExerciseViewVisible: Boolean,
    val tabsInstructionsVisible: Boolean,
    val createBucketsButtonVisible: Boolean,
    val animate: Boolean,
    val notes: String?
)
