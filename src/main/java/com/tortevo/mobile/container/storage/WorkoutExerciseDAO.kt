package com.tortevo.mobile.container.storage

import androidx.room.Dao
import androidx.room.Query
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

/**
 * The stored exercises of the workout plans, one row each under its uniqueIdentifier, in the
 * plan's order. The calls block and must not run on the main thread.
 */
@Dao
interface WorkoutExerciseDAO {

    /** The plan's exercises become exactly these, in this order, in one transaction. */
    fun replaceExercises(trainingPlanCode: String, exercises: List<AdvancedWorkoutsExercise>)

    @Query("DELETE FROM workout_exercises WHERE trainingPlanCode IN (:trainingPlanCodes)")
    fun deleteExercises(trainingPlanCodes: List<String>)
}
