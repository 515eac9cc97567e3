/*
 * Declares the blocking calls to the workouts backend: reading exercise libraries and single
 * exercises, submitting and updating workouts and calculating their data, reading history, and
 * creating, changing and deleting workout plans, plus xCapture photos, sync category mappings and
 * strength tests.
 */
package com.tortevo.mobile.advanced_workouts.client

import com.tortevo.mobile.advanced_workouts.client.dto.CalculatedWorkoutDataDto
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitExerciseDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitTrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitWorkoutDTO
import com.tortevo.mobile.advanced_workouts.client.dto.UpdateWorkoutDto
import com.tortevo.mobile.advanced_workouts.history.list.dto.WorkoutHistoryDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.ExerciseDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.LibraryDTO
import com.tortevo.mobile.advanced_workouts.shealth.model.SHealthAdvancedWorkoutsCategoryMapping
import com.tortevo.mobile.advanced_workouts.training_plans.dto.StrengthTest
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanDTO
import com.tortevo.mobile.workouts.task.request.XCaptureParameters
import java.util.Date

/**
 * The workouts backend: exercise libraries, workouts and their history, workout plans, xCapture
 * photos, Samsung Health mappings and strength tests. Calls block; failures throw.
 */
interface AdvancedWorkoutsApi {
    fun getExerciseLibraries(): List<LibraryDTO>
    /**
     * An exercise is addressed by its library code and its own code, in the language asked for.
     */
    fun getExercise(libraryCode: String, exerciseCode: String, languageCode: String): ExerciseDTO
    fun submitWorkout(workout: SubmitWorkoutDTO): String
    /**
     * Takes the same SubmitWorkoutDTO as submitWorkout, so one built workout can be passed to
     * either call.
     */
    fun calculateWorkoutData(workout: SubmitWorkoutDTO): CalculatedWorkoutDataDto
    fun updateWorkout(workout: UpdateWorkoutDto, workoutCode: String)
    fun getTrainingPlans(): List<TrainingPlanDTO>
    fun getTrainingPlan(workoutPlanCode: String): TrainingPlanDTO
    /**
     * The history bounds are strings here, while getWorkoutsForSHealthSync takes its start as a
     * Date.
     */
    fun getWorkoutsHistory(completedBefore: String, completedAfter: String): List<WorkoutHistoryDTO>
    fun getWorkoutsForSHealthSync(workoutSyncStartDate: Date): List<WorkoutHistoryDTO>
    fun createTrainingPlan(trainingPlanWithExercises: SubmitTrainingPlanDTO): String
    /**
     * Takes the same DTO as createTrainingPlan plus the code of the plan to change.
     */
    fun updateTrainingPlan(trainingPlanWithExercises: SubmitTrainingPlanDTO, trainingPlanCode: String): String
    /**
     * An exercise in the history is addressed by its workout code and exercise code, the same pair
     * deleteExerciseFromHistory takes.
     */
    fun updateExercise(exercise: SubmitExerciseDTO, workoutCode: String, exerciseCode: String): String
    fun deleteExerciseFromHistory(workoutCode: String, exerciseCode: String)
    fun deleteTrainingPlan(trainingPlanCode: String)
    fun addXCapture(parameters: XCaptureParameters): Boolean
    fun categoryMapping(): List<SHealthAdvancedWorkoutsCategoryMapping>
    fun latestStrengthTestWithStatus(): StrengthTest
    fun calculateTrainingPlanPrediction(planCode: String)
}
