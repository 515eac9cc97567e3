/*
 * Starts one coroutine that collects the DAO's flow for a plan code, skips null emissions,
 * converts each stored row and hands it to the observer. The returned Subscription cancels that
 * coroutine, which is the only way to stop delivery before the scope itself ends.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.details.usecases

import com.tortevo.mobile.advanced_workouts.converter.TrainingPlanWithExercisesFromDatabaseConverter
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import com.tortevo.mobile.core.usecases.Subscription
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import com.tortevo.mobile.core.usecases.runWithCoroutine
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Follows a stored plan: the observer gets it now and after each change, until unsubscribed; while
 * the plan is not stored, nothing arrives.
 */
class SubscribeTrainingPlanWithExercisesUseCase @Inject constructor(
    private val trainingPlansDAO: TrainingPlansDAO,
    private val fromDatabaseConverter: TrainingPlanWithExercisesFromDatabaseConverter,
    private val coroutineScope: CoroutineScope
) {
    operator fun invoke(trainingPlanCode: String, observer: BaseObserver<TrainingPlanWithExercises>): Subscription {
        // The job lasts as long as the collected flow keeps running.
        val job = runWithCoroutine(coroutineScope, observer) {
            trainingPlansDAO.getTrainingPlanById(trainingPlanCode).filterNotNull()
                .collect { observer.onData(fromDatabaseConverter.convert(it)) }
        }
        // Cancelling stops later onData calls. Calling it again does nothing, because cancelling
        // an already cancelled Job is a no-op.
        return Subscription { job.cancel() }
    }
}
