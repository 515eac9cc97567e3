package com.tortevo.mobile.advanced_workouts.list.model

import android.os.Parcelable
import com.tortevo.mobile.advanced_workouts.list.model.dto.BaseAttributeDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import kotlinx.parcelize.Parcelize

/**
 * An exercise of a workout or plan: what the exercise library says of it (code, library, label,
 * category, pictures, videos, attributes), and what the user did (isChecked, completedAt in
 * timezone, the attribute values).
 */
@Parcelize
data class AdvancedWorkoutsExercise(
    val code: String,
    val libraryCode: String,
    val label: String,
    val version: Int = 1,
    val categoryCode: String? = null,
    val categoryLabel: String? = null,
    val previews: List<String> = emptyList(),
    val icons: List<String> = emptyList(),
    val videos: List<String> = emptyList(),
    val machineBased: Boolean = false,
    val notes: String? = null,
    val attributes: MutableList<BaseAttributeDTO> = mutableListOf(),
    var isChecked: Boolean = false,
    var completedAt: String? = null,
    var timezone: String? = null,
    val uuid: String? = null,
    val plannedExerciseCode: String? = null,
    val trainingPlanCode: String? = null,
    val exerciseValueSource: ExerciseValueSource = ExerciseValueSource.DEFAULT,
    val calories: Int = 0,
    val activityPoints: Int = 0,
    val uniqueIdentifier: Long = 0
) : Parcelable {

    fun firstPreviewOrNull(): String? = previews.firstOrNull()

    fun firstIconOrEmpty(): String = icons.firstOrNull().orEmpty()
}
