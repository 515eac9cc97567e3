package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan

import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import com.tortevo.mobile.container.storage.WorkoutExerciseDAO
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import javax.inject.Inject

/**
 * Saves plans from the server in the local database. A plan whose own change still waits to be
 * sent keeps the local version; every saved exercise carries its plan's code and an identifier of
 * its own. Blocks: call it off the main thread.
 */
class CorrectAndSaveTrainingPlansUseCase @Inject constructor(
    networkInfoUseCase: INetworkInfoUseCase,
    private val trainingPlansDAO: TrainingPlansDAO,
    private val workoutExerciseDao: WorkoutExerciseDAO
) {
    /**
     * With [removeMissing] the saved plans become all plans: stored plans that are not among them
     * and wait for no change are deleted. Returns the plans as saved.
     */
    operator fun invoke(
        trainingPlans: List<TrainingPlanWithExercises>,
        removeMissing: Boolean = false
    ): List<TrainingPlanWithExercises> {
        val pendingCodes = trainingPlansDAO.getTrainingPlansSyncInfo().map { it.planCode }.toSet()
        val saved = trainingPlans.filter { it.trainingPlan.code !in pendingCodes }.map(::correct)
        saved.forEach {
            trainingPlansDAO.insertTrainingPlan(it.trainingPlan)
            workoutExerciseDao.replaceExercises(it.trainingPlan.code, it.planedExercises)
        }
        if (removeMissing) {
            val keptCodes = pendingCodes + trainingPlans.map { it.trainingPlan.code }
            val removedCodes = trainingPlansDAO.getTrainingPlanCodes().filter { it !in keptCodes }
            if (removedCodes.isNotEmpty()) {
                trainingPlansDAO.deleteTrainingPlans(removedCodes)
                workoutExerciseDao.deleteExercises(removedCodes)
            }
        }
        return saved
    }

    private fun correct(trainingPlanWithExercises: TrainingPlanWithExercises): TrainingPlanWithExercises {
        val code = trainingPlanWithExercises.trainingPlan.code
        return trainingPlanWithExercises.copy(
            planedExercises = trainingPlanWithExercises.planedExercises.map {
                it.copy(trainingPlanCode = code, uniqueIdentifier = nextIdentifier())
            }
        )
    }

    private companion object {
        private var lastIdentifier = 0L

        /** Rising identifiers, from the current time on, that stay unique within the process. */
        @Synchronized
        fun nextIdentifier(): Long {
            lastIdentifier = maxOf(lastIdentifier + 1, System.nanoTime())
            return lastIdentifier
        }
    }
}
