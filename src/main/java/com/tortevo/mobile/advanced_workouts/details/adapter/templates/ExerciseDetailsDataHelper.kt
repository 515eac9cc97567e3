package com.tortevo.mobile.advanced_workouts.details.adapter.templates

import android.content.Context
import com.tortevo.mobile.advanced_workouts.details.adapter.model.ExerciseDetailArguments
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.DynamicExerciseViewModel
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleAttributeTitle
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateItemViewModel
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.BaseAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import com.tortevo.mobile.core.model.UserProfileMetrics

object ExerciseDetailsDataHelper {

    private const val RECOVERY_TIME = "recovery_time"
    private val attributesUseCase = AttributesUseCase()

    /**
     * The table of an exercise's values: one row per set (sections 0, 1, ...), or one row of the
     * exercise's own values (section -1), each field tagged with its attribute's view tag; the
     * titles of the first row, the weight in the member's unit. A done exercise can no longer be
     * edited, and a set can be removed while more than one is left.
     */
    fun getViewModel(
        exercise: AdvancedWorkoutsExercise,
        metrics: UserProfileMetrics,
        context: Context,
        arguments: ExerciseDetailArguments
    ): DynamicExerciseViewModel {
        val sets = exercise.attributes.filterIsInstance<SetsAttributeDTO>()
        val sections: List<List<BaseAttributeDTO>> = if (sets.isEmpty()) listOf(exercise.attributes) else sets.map { listOf(it) }
        val isEditable = !exercise.isChecked
        val rows = sections.mapIndexed { index, attributes ->
            val sectionIndex = if (sets.isEmpty()) -1 else index
            mutableListOf<SimpleExerciseTemplateItemViewModel>().apply {
                attributes.forEach { attribute ->
                    attributesUseCase.forEachAttribute(attribute) {
                        add(SimpleExerciseTemplateItemViewModel(it.getViewTag(sectionIndex), it.value, isEditable = isEditable))
                    }
                }
            }
        }
        val titles = mutableListOf<SimpleAttributeTitle>()
        sections.firstOrNull()?.forEach { attribute ->
            attributesUseCase.forEachAttribute(attribute) {
                if (it.code != RECOVERY_TIME) {
                    val unit = if (it.code == "weight") " (${if (metrics.isMetricSystem) "kg" else "lb"})" else ""
                    titles += SimpleAttributeTitle(it.code, it.label + unit)
                }
            }
        }
        return DynamicExerciseViewModel(titles, rows, isEditable, isDeletable = sets.size > 1, hasSets = sets.isNotEmpty())
    }
}
