package com.tortevo.mobile.container.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanSyncInfo
import kotlinx.coroutines.flow.Flow

/**
 * The stored workout plans and the plan changes that wait to be sent. Apart from the suspending
 * and Flow reads, the calls block and must not run on the main thread.
 */
@Dao
interface TrainingPlansDAO {

    @Query("SELECT * FROM training_plans WHERE code = :code")
    suspend fun getTrainingPlanByIdAsync(code: String): TrainingPlanWithWorkoutExercises?

    /** The plan now and after every change of the plans or exercises; null while it is absent. */
    @Query("SELECT * FROM training_plans WHERE code = :code")
    fun getTrainingPlanById(code: String): Flow<TrainingPlanWithWorkoutExercises?>

    @Query("SELECT code FROM training_plans")
    fun getTrainingPlanCodes(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrainingPlan(trainingPlan: TrainingPlan)

    @Query("DELETE FROM training_plans WHERE code IN (:codes)")
    fun deleteTrainingPlans(codes: List<String>)

    @Query("SELECT * FROM training_plans_sync_info")
    fun getTrainingPlansSyncInfo(): List<TrainingPlanSyncInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrainingPlanSyncInfo(syncInfo: TrainingPlanSyncInfo)
}
