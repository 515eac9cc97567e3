package com.tortevo.mobile.advanced_workouts.list.converter

import android.content.Context
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import javax.inject.Inject

/**
 * The line of an exercise's values under its name in a list, e.g. "3 sets · 10 Reps · 20 Weight":
 * the number of sets, then the values of the first set (or of the exercise) that are filled in.
 */
class ExerciseListUIAttributesConverter @Inject constructor(
    private val context: Context,
    private val attributesUseCase: AttributesUseCase
) {

    fun convert(exercise: AdvancedWorkoutsExercise): String {
        val sets = exercise.attributes.filterIsInstance<SetsAttributeDTO>()
        val parts = mutableListOf<String>()
        if (sets.isNotEmpty()) {
            parts += context.resources.getQuantityString(R.plurals.sets_D, sets.size, sets.size)
        }
        (sets.firstOrNull()?.let { listOf(it) } ?: exercise.attributes).forEach { attribute ->
            attributesUseCase.forEachAttribute(attribute) {
                if (!it.value.isNullOrBlank()) parts += "${it.value} ${it.label}"
            }
        }
        return parts.joinToString(" · ")
    }
}
