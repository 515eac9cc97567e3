/*
 * Fetches all of the user's plans from the server, converts them and saves them with
 * removeMissing. Stored plans the server no longer lists are deleted unless a change of theirs
 * waits to be sent. The saved plans go to the observer.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlansDTOConverter
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the stored plans by the server's, keeping those whose change still waits to be sent.
 */
class RefreshTrainingPlansUseCase @Inject constructor(
    trainingPlansDAO: TrainingPlansDAO,
    private val advancedWorkoutApi: AdvancedWorkoutsApi,
    private val coroutineScope: CoroutineScope,
    private val correctAndSaveTrainingPlansUseCase: CorrectAndSaveTrainingPlansUseCase,
    private val converter: TrainingPlansDTOConverter,
    networkInfoUseCase: INetworkInfoUseCase
) : IRefreshTrainingPlansUseCase {

    override fun invoke(observer: UseCaseObserver<List<TrainingPlanWithExercises>>) {
        runWithCoroutine(coroutineScope, observer) {
            // The fetch and the save both run inside runAsyncAwait. The save blocks and must stay
            // off the main thread.
            val saved = runAsyncAwait {
                correctAndSaveTrainingPlansUseCase(converter.convert(advancedWorkoutApi.getTrainingPlans()), removeMissing = true)
            }
            // The observer gets the plans as saved, which leaves out any plan whose local change
            // still waits to be sent.
            observer.onData(saved)
        }
    }
}
