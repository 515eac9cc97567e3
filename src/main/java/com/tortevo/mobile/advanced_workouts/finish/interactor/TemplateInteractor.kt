/*
 * Every change goes to the server first, and the outcome decides which observer gets the result:
 * createTemplate and updateTemplate both go through save, which runs the given use case, and
 * deleteTemplate calls the API itself. Only a connection, DNS or timeout error leads to the local
 * path; every other failure is rethrown inside runWithCoroutine, which was given onlineObserver.
 * On the local path the database is changed right away, and a TrainingPlanSyncInfo row records the
 * plan code, WORKER_NAME, a WORK_* type and, for a save, the plan serialized to JSON.
 */
package com.tortevo.mobile.advanced_workouts.finish.interactor

import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CreateOwnTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.UpdateTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.toSubmitTrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanSyncInfo
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import com.tortevo.mobile.container.storage.WorkoutExerciseDAO
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Sends each change to the server; when the server cannot be reached, the change is applied to
 * the local database and queued (training_plans_sync_info) to be sent later. A plan created
 * offline gets a local code until then. Any other failure goes to the online observer.
 */
class TemplateInteractor @Inject constructor(
    private val createOwnTrainingPlanUseCase: CreateOwnTrainingPlanUseCase,
    private val updateTrainingPlanUseCase: UpdateTrainingPlanUseCase,
    private val api: AdvancedWorkoutsApi,
    private val trainingPlansDAO: TrainingPlansDAO,
    private val workoutExerciseDao: WorkoutExerciseDAO,
    private val exercisesConverter: ExercisesToSubmitExercisesDTOConverter,
    private val objectMapper: ObjectMapper,
    private val coroutineScope: CoroutineScope
) : ITemplateInteractor {

    /**
     * Passes WORK_CREATE, so a plan queued offline is recorded as a creation.
     */
    override fun createTemplate(
        trainingPlanWithExercises: TrainingPlanWithExercises,
        onlineObserver: UseCaseObserver<TrainingPlanWithExercises>,
        offlineObserver: UseCaseObserver<TrainingPlanWithExercises>
    ) = save(createOwnTrainingPlanUseCase::invoke, trainingPlanWithExercises, WORK_CREATE, onlineObserver, offlineObserver)

    /**
     * Passes WORK_UPDATE; the plan keeps its code when queued, because queue only makes a code for
     * an empty one.
     */
    override fun updateTemplate(
        trainingPlanWithExercises: TrainingPlanWithExercises,
        onlineObserver: UseCaseObserver<TrainingPlanWithExercises>,
        offlineObserver: UseCaseObserver<TrainingPlanWithExercises>
    ) = save(updateTrainingPlanUseCase::invoke, trainingPlanWithExercises, WORK_UPDATE, onlineObserver, offlineObserver)

    /**
     * Unlike a save, a delete removes the local rows whether or not the server was reached.
     */
    override fun deleteTemplate(
        trainingPlanCode: String,
        onlineObserver: UseCaseObserver<Unit>,
        offlineObserver: UseCaseObserver<Unit>
    ) {
        runWithCoroutine(coroutineScope, onlineObserver) {
            // A failure that is not an unreachable error is rethrown out of the coroutine; an
            // unreachable one just makes online false.
            val online = runCatching { runAsyncAwait { api.deleteTrainingPlan(trainingPlanCode) } }
                .onFailure { if (!it.isUnreachable()) throw it }.isSuccess
            runAsyncAwait {
                // The queued delete carries a null payload; only the plan code is recorded.
                if (!online) trainingPlansDAO.insertTrainingPlanSyncInfo(syncInfo(trainingPlanCode, null, WORK_DELETE))
                // The plan and its exercises leave the device at once, so the UI no longer shows
                // it even while the delete waits in the queue.
                trainingPlansDAO.deleteTrainingPlans(listOf(trainingPlanCode))
                workoutExerciseDao.deleteExercises(listOf(trainingPlanCode))
            }
            (if (online) onlineObserver else offlineObserver).onData(Unit)
        }
    }

    /**
     * send returns a Result, so a failed request comes back as a value rather than a thrown
     * exception; the three branches below sort it.
     */
    private fun save(
        send: suspend (TrainingPlanWithExercises) -> Result<TrainingPlanWithExercises>,
        trainingPlanWithExercises: TrainingPlanWithExercises,
        workType: Int,
        onlineObserver: UseCaseObserver<TrainingPlanWithExercises>,
        offlineObserver: UseCaseObserver<TrainingPlanWithExercises>
    ) {
        runWithCoroutine(coroutineScope, onlineObserver) {
            val sent = send(trainingPlanWithExercises)
            val error = sent.exceptionOrNull()
            if (error == null) {
                onlineObserver.onData(sent.getOrThrow())
            } else if (!error.isUnreachable()) {
                // Rethrown so that it leaves the coroutine started with onlineObserver, not
                // offlineObserver.
                throw error
            } else {
                // offlineObserver receives the queued copy, which may carry a new local code.
                offlineObserver.onData(runAsyncAwait { queue(trainingPlanWithExercises, workType) })
            }
        }
    }

    private fun queue(trainingPlanWithExercises: TrainingPlanWithExercises, workType: Int): TrainingPlanWithExercises {
        // An empty code means the server never assigned one, e.g. the code becomes "local-"
        // followed by a 36-character UUID string.
        val code = trainingPlanWithExercises.trainingPlan.code.ifEmpty { LOCAL_CODE_PREFIX + UUID.randomUUID() }
        // Data-class copies, so the caller's object keeps its old code; only the returned plan
        // carries the new one.
        val trainingPlan = trainingPlanWithExercises.copy(trainingPlan = trainingPlanWithExercises.trainingPlan.copy(code = code))
        trainingPlansDAO.insertTrainingPlan(trainingPlan.trainingPlan)
        workoutExerciseDao.replaceExercises(code, trainingPlan.planedExercises)
        // The payload is serialized now, so the queue holds the plan as it was at this moment, not
        // as it may later change.
        val dto = objectMapper.writeValueAsString(exercisesConverter.toSubmitTrainingPlanDTO(trainingPlan))
        trainingPlansDAO.insertTrainingPlanSyncInfo(syncInfo(code, dto, workType))
        return trainingPlan
    }

    private fun syncInfo(code: String, serializedDto: String?, workType: Int) =
        TrainingPlanSyncInfo(planCode = code, serializedDto = serializedDto, workerName = WORKER_NAME, workType = workType)

    /**
     * Only these three exception types count as the server being unreachable.
     */
    private fun Throwable.isUnreachable() =
        this is ConnectException || this is UnknownHostException || this is SocketTimeoutException

    /**
     * These values are written to the database in queued rows, so changing one would misread rows
     * already stored.
     */
    companion object {
        const val WORKER_NAME = "TrainingPlanSyncWorker"
        const val WORK_CREATE = 0
        const val WORK_UPDATE = 1
        const val WORK_DELETE = 2
        const val LOCAL_CODE_PREFIX = "local-"
    }
}
