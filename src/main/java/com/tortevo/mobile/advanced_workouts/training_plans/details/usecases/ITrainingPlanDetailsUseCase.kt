package com.tortevo.mobile.advanced_workouts.training_plans.details.usecases

/**
 * The details of a plan, read online from the server or offline from the local database.
 */
interface ITrainingPlanDetailsUseCase
