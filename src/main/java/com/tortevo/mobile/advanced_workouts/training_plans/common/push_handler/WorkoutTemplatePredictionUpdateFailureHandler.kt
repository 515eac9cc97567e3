/*
 * Subclass of SilentPushHandler that gives the base class a fixed name and a one-element action
 * key set. Its handle only writes the workoutPlanCode entry of the incoming data map to the debug
 * log under the SilentPushHandler tag.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler

import com.tortevo.mobile.notifications.silent.GetRemoteMessageUseCase
import com.tortevo.mobile.notifications.silent.SilentPushHandler
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class WorkoutTemplatePredictionUpdateFailureHandler(
    getRemoteMessageUseCase: GetRemoteMessageUseCase,
    coroutineScope: CoroutineScope
) : SilentPushHandler(getRemoteMessageUseCase, coroutineScope) {

    companion object {
        private const val HANDLER_NAME = "WorkoutTemplatePredictionUpdateFailureHandler"

        const val KEY_WORKOUT_PLAN_CODE = "workoutPlanCode"
    }

    override val name = HANDLER_NAME
    override val actionKeys = setOf("workoutTemplate.predictionUpdateFail")

    override suspend fun handle(data: Map<String, String>) {
        // A missing key is logged as null, because the map lookup returns null instead of
        // throwing.
        Timber.tag("SilentPushHandler").d("$name receive $KEY_WORKOUT_PLAN_CODE: ${data[KEY_WORKOUT_PLAN_CODE]}")
    }
}
