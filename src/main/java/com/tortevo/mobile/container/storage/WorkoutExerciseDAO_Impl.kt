/*
 * Writes a plan's exercises as rows of workout_exercises, each holding the exercise as JSON, its
 * plan's code and its list index as position; TrainingPlansDAO_Impl reads them back ordered by
 * that position.
 */
package com.tortevo.mobile.container.storage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

/**
 * The implementation of WorkoutExerciseDAO that Room's processor would generate, written by hand.
 */
class WorkoutExerciseDAO_Impl(private val __db: RoomDatabase) : WorkoutExerciseDAO {

    private val __workoutExerciseConverter = WorkoutExerciseConverter()

    /**
     * Takes each exercise with its list index, so position follows the list; uniqueIdentifier is
     * the primary key, so REPLACE lets an exercise overwrite a row with the same identifier even
     * under another plan.
     */
    private val __insertionAdapterOfExercise = object : EntityInsertionAdapter<IndexedValue<AdvancedWorkoutsExercise>>(__db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `workout_exercises` (`uniqueIdentifier`,`trainingPlanCode`,`position`,`exercise`) VALUES (?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: IndexedValue<AdvancedWorkoutsExercise>) {
            stmt.bindLong(1, value.value.uniqueIdentifier)
            // replaceExercises copies the plan code into each exercise first, so the code written
            // here is the plan's.
            stmt.bindString(2, value.value.trainingPlanCode.orEmpty())
            stmt.bindLong(3, value.index.toLong())
            stmt.bindString(4, __workoutExerciseConverter.fromExercise(value.value))
        }
    }

    /**
     * Example: [A, B] for plan "P" deletes P's rows, then stores A at position 0 and B at 1, both
     * with code "P"; an empty list just clears the plan. The inner transaction joins this one, so
     * a failure keeps the old rows.
     */
    override fun replaceExercises(trainingPlanCode: String, exercises: List<AdvancedWorkoutsExercise>) {
        __db.runInTransaction {
            deleteExercises(listOf(trainingPlanCode))
            __insertionAdapterOfExercise.insert(exercises.map { it.copy(trainingPlanCode = trainingPlanCode) }.withIndex())
        }
    }

    override fun deleteExercises(trainingPlanCodes: List<String>) {
        __db.assertNotSuspendingTransaction()
        val stmt = __db.compileStatement(
            "DELETE FROM `workout_exercises` WHERE `trainingPlanCode` IN (${trainingPlanCodes.joinToString(",") { "?" }})"
        )
        // Same placeholder pattern: ["P","Q"] gives IN (?,?) bound at 1 and 2.
        trainingPlanCodes.forEachIndexed { index, code -> stmt.bindString(index + 1, code) }
        __db.runInTransaction { stmt.executeUpdateDelete() }
    }
}
