package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateFailureHandler
import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateSuccessHandler
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Has the server predict the training weights of a stored plan, then loads the plan with them into
 * the local database. The server also tells of the prediction by a silent push, which the handlers
 * take.
 */
@ScreenScope
class CalculateWeightRecommendationUseCase @Inject constructor(
    private val api: AdvancedWorkoutsApi,
    coroutineScope: CoroutineScope,
    workoutTemplatePredictionUpdateFailureHandler: WorkoutTemplatePredictionUpdateFailureHandler,
    workoutTemplatePredictionUpdateSuccessHandler: WorkoutTemplatePredictionUpdateSuccessHandler,
    private val refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase,
    networkInfoUseCase: INetworkInfoUseCase
) {
    suspend operator fun invoke(trainingPlanCode: String): Result<TrainingPlanWithExercises> =
        runCatching { runAsyncAwait { api.calculateTrainingPlanPrediction(trainingPlanCode) } }
            .mapCatching { refreshTrainingPlanUseCase(trainingPlanCode).getOrThrow() }
}
