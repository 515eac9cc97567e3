package com.tortevo.mobile.advanced_workouts.training_plans.details.usecases

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.converter.AdvancedWorkoutsExerciseFromDatabaseConverter
import com.tortevo.mobile.advanced_workouts.converter.AdvancedWorkoutsExerciseToDatabaseConverter
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import com.tortevo.mobile.container.storage.WorkoutExerciseDAO
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The details of a plan from the server.
 */
class TrainingPlanDetailsUseCase @Inject constructor(
    trainingPlansDAO: TrainingPlansDAO,
    advancedWorkoutApi: AdvancedWorkoutsApi,
    workoutExerciseDao: WorkoutExerciseDAO,
    converter: ExercisesToSubmitExercisesDTOConverter,
    toDatabaseConverter: AdvancedWorkoutsExerciseToDatabaseConverter,
    networkInfoUseCase: INetworkInfoUseCase,
    localizationUseCase: ILocalisationUseCase,
    fromDatabaseConverter: AdvancedWorkoutsExerciseFromDatabaseConverter,
    coroutineScope: CoroutineScope,
    refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase
) : ITrainingPlanDetailsUseCase
