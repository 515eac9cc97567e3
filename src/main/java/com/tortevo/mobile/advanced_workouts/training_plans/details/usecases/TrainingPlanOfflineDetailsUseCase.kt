package com.tortevo.mobile.advanced_workouts.training_plans.details.usecases

import javax.inject.Inject

/**
 * The details of a plan from the local database.
 */
class TrainingPlanOfflineDetailsUseCase @Inject constructor() : ITrainingPlanDetailsUseCase
