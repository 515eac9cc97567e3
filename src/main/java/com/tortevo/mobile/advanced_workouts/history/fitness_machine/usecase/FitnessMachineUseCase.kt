/*
 * Turns an exercise's attributes into what the chart needs. getSetValues gives one map of numbers
 * per set, found by walking the attributes with AttributesUseCase. initSelectedLables reuses it,
 * so a label is offered only for a code that has a number in at least one set.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase

import android.graphics.Color
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.ChartLabelItem
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import javax.inject.Inject

class FitnessMachineUseCase @Inject constructor(
    private val attributesUseCase: AttributesUseCase
) : IFitnessMachineUseCase {

    /**
     * The numeric values of each set of the exercise, by attribute code; an exercise without sets
     * counts as one set.
     */
    fun getSetValues(exercise: AdvancedWorkoutsExercise): List<Map<String, Float>> {
        val sets = exercise.attributes.filterIsInstance<SetsAttributeDTO>()
        // With no sets, all of the exercise's attributes form the single entry.
        return (if (sets.isEmpty()) listOf(exercise.attributes) else sets.map { listOf(it) }).map { attributes ->
            mutableMapOf<String, Float>().apply {
                // Commas become dots before parsing, e.g. "12,5" gives 12.5; a null or unparsable
                // value, such as "abc", adds no entry.
                attributes.forEach { attribute ->
                    attributesUseCase.forEachAttribute(attribute) { value ->
                        value.value?.replace(",", ".")?.toFloatOrNull()?.let { put(value.code, it) }
                    }
                }
            }
        }
    }

    /**
     * One label for each attribute that has a value in some set, each in its own colour, all shown.
     */
    fun initSelectedLables(exercise: AdvancedWorkoutsExercise): ArrayList<ChartLabelItem> {
        // A linked map keeps the first-seen order and the first label for each code, so colours
        // follow the attribute order.
        val titles = linkedMapOf<String, String>()
        exercise.attributes.forEach { attribute ->
            attributesUseCase.forEachAttribute(attribute) { titles.putIfAbsent(it.code, it.label) }
        }
        val codes = getSetValues(exercise).flatMap { it.keys }.toSet()
        // Colours repeat after four: the fifth label (index 4) gets 4 % 4 = 0, the first colour.
        return titles.filterKeys { it in codes }.entries.mapIndexedTo(ArrayList()) { index, (code, title) ->
            ChartLabelItem(code, title, COLORS[index % COLORS.size])
        }
    }

    private companion object {
        /**
         * Four line colours, picked by the label's position.
         */
        val COLORS = intArrayOf(Color.rgb(30, 136, 229), Color.rgb(229, 57, 53), Color.rgb(67, 160, 71), Color.rgb(251, 140, 0))
    }
}
