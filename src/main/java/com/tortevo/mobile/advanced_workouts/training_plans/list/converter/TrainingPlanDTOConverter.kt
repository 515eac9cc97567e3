/*
 * Maps a server plan DTO to a TrainingPlan plus one AdvancedWorkoutsExercise per planned exercise,
 * and passes the plan's code and value source down to each exercise. Planned values are turned
 * into attributes according to their runtime type. In the simple form, values are picked by the
 * keys listed as filled. In the sets form, unit names are first mapped to attribute codes and the
 * items are then grouped into sets. Numbers become text: integers unchanged, and doubles without
 * trailing zeros or exponent notation.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list.converter

import com.tortevo.mobile.advanced_workouts.client.dto.DoubleValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.IValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.IntValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSetsWrapperDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.BaseAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.advanced_workouts.training_plans.dto.IAttributesValue
import com.tortevo.mobile.advanced_workouts.training_plans.dto.PlanedExerciseDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import java.math.BigDecimal
import javax.inject.Inject

/**
 * A workout plan from the server as the app keeps it. The planned values become the exercise's
 * attributes: one attribute per value in the simple form; in the sets form one set per run of
 * values, a set ending where a value of the same kind comes again (reps 10, weight 20, reps 8,
 * weight 22 are two sets of reps and weight).
 */
class TrainingPlanDTOConverter @Inject constructor() {

    fun convert(dto: TrainingPlanDTO): TrainingPlanWithExercises {
        // A null source gives DEFAULT. Any name other than exactly "DEFAULT" or "PREDICTION" makes
        // valueOf throw IllegalArgumentException, which fails the whole conversion.
        val valueSource = dto.exerciseValueSource?.let(ExerciseValueSource::valueOf) ?: ExerciseValueSource.DEFAULT
        // The DTO's groupType becomes the plan's type, which is the field the list screen compares
        // against its filter.
        return TrainingPlanWithExercises(
            trainingPlan = TrainingPlan(
                code = dto.code,
                label = dto.label,
                createdAt = dto.createdAt,
                updatedAt = dto.updatedAt,
                type = dto.groupType,
                imageUrl = dto.imageUrl,
                exerciseValueSource = valueSource
            ),
            planedExercises = dto.plannedExercises.map { convert(it, dto.code, valueSource) }
        )
    }

    /**
     * The exercise's code is the source code, libraryCode is the DTO's exerciseCode, and the
     * planned exercise's own code is kept apart in plannedExerciseCode.
     */
    private fun convert(dto: PlanedExerciseDTO, trainingPlanCode: String, valueSource: ExerciseValueSource) =
        AdvancedWorkoutsExercise(
            code = dto.exerciseSourceCode,
            libraryCode = dto.exerciseCode,
            label = dto.label,
            version = dto.exerciseSourceVersion,
            notes = dto.notes,
            attributes = attributesOf(dto.value),
            plannedExerciseCode = dto.code,
            trainingPlanCode = trainingPlanCode,
            exerciseValueSource = valueSource,
            calories = dto.calories,
            activityPoints = dto.activityPoints
        )

    /**
     * In the simple form, keys follow the order of attributesFilledList. A key missing from
     * simpleValues, or one whose value is null, is skipped: filled [reps, weight] with only reps
     * 10 set gives the single attribute reps "10". A null value or any other type gives an empty
     * list.
     */
    private fun attributesOf(value: IAttributesValue?): MutableList<BaseAttributeDTO> = when (value) {
        is SubmitSimpleAttributeDTO -> value.attributesFilledList.mapNotNullTo(mutableListOf()) { key ->
            simpleValues(value)[key]?.let { SimpleAttributeDTO(key, textOf(it)) }
        }
        is SubmitSetsWrapperDTO -> {
            // Sets are built in order, and only the most recent set can still take new values.
            val sets = mutableListOf<MutableList<SimpleAttributeDTO>>()
            // Items that are not IValueAttributeDTO are dropped without producing an attribute.
            value.items.filterIsInstance<IValueAttributeDTO>().forEach { item ->
                val attribute = SimpleAttributeDTO(codeOfUnit(item.attributeUnit), textOf(item))
                // Only the last set is checked for the code. For example, weight 20 then weight 22
                // gives two one-value sets, and reps 10, weight 20, weight 22 gives [reps, weight]
                // followed by [weight].
                val set = sets.lastOrNull()?.takeIf { set -> set.none { it.code == attribute.code } }
                    ?: mutableListOf<SimpleAttributeDTO>().also { sets += it }
                set += attribute
            }
            // Each set is wrapped under the DTO's setName. A wrapper with no value items yields an
            // empty attribute list.
            sets.mapTo(mutableListOf()) { SetsAttributeDTO(value.setName, BucketAttributeDTO(value.setName, it)) }
        }
        else -> mutableListOf()
    }

    /**
     * The keys are the attribute codes used in attributesFilledList, and any of the values may be
     * null. The map is rebuilt for each key that attributesOf looks up.
     */
    private fun simpleValues(value: SubmitSimpleAttributeDTO) = mapOf(
        "reps" to value.reps,
        "weight" to value.weight,
        "duration" to value.duration,
        "distance" to value.distance,
        "recovery_time" to value.recoveryTime
    )

    /** The attribute that a set value of this unit fills, as the submitted sets give them. */
    private fun codeOfUnit(unit: String) = when (unit) {
        "unit" -> "reps"
        "kg", "lb" -> "weight"
        "sec", "min", "h" -> "duration"
        "km", "mi", "m", "ft", "cm", "in" -> "distance"
        else -> unit
    }

    /**
     * Integers use toString. Doubles go through BigDecimal, so 20.0 gives "20", 22.50 gives "22.5"
     * and 1.0E7 gives "10000000"; NaN or an infinity makes BigDecimal.valueOf throw
     * NumberFormatException. Any other type gives an empty string.
     */
    private fun textOf(value: IValueAttributeDTO) = when (value) {
        is IntValueAttributeDTO -> value.value.toString()
        is DoubleValueAttributeDTO -> BigDecimal.valueOf(value.value).stripTrailingZeros().toPlainString()
        else -> ""
    }
}
