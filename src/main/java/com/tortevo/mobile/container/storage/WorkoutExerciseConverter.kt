package com.tortevo.mobile.container.storage

import androidx.room.TypeConverter
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.module.kotlin.readValue
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.BaseAttributeDTO
import com.tortevo.mobile.core.util.DefaultObjectMapper

/**
 * Keeps an exercise in one column as JSON; each attribute carries its class, so that sets, buckets
 * and unions come back as they were.
 */
class WorkoutExerciseConverter {

    @TypeConverter
    fun fromExercise(exercise: AdvancedWorkoutsExercise): String = mapper.writeValueAsString(exercise)

    @TypeConverter
    fun toExercise(json: String): AdvancedWorkoutsExercise = mapper.readValue(json)

    @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
    private interface TypedAttribute

    private companion object {
        val mapper = DefaultObjectMapper().addMixIn(BaseAttributeDTO::class.java, TypedAttribute::class.java)
    }
}
