package com.tortevo.mobile.container.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanSyncInfo

/**
 * The app's local database: the workout plans, their exercises (table workout_exercises) and the
 * plan changes that wait to be sent to the server.
 */
@Database(entities = [TrainingPlan::class, TrainingPlanSyncInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun trainingPlansDAO(): TrainingPlansDAO

    abstract fun workoutExerciseDAO(): WorkoutExerciseDAO

    companion object {
        const val NAME = "tortevo.db"
    }
}
