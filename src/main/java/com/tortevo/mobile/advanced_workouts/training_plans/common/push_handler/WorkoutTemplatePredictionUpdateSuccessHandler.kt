/*
 * Has the same shape as the failure handler but declares a different action key. Its handle reads
 * workoutPlanCode, logs it, then requires it to be present and non-blank.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler

import com.tortevo.mobile.notifications.silent.GetRemoteMessageUseCase
import com.tortevo.mobile.notifications.silent.SilentPushHandler
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class WorkoutTemplatePredictionUpdateSuccessHandler(
    getRemoteMessageUseCase: GetRemoteMessageUseCase,
    coroutineScope: CoroutineScope
) : SilentPushHandler(getRemoteMessageUseCase, coroutineScope) {

    companion object {
        private const val HANDLER_NAME = "WorkoutTemplatePredictionUpdateSuccessHandler"

        const val KEY_WORKOUT_PLAN_CODE = "workoutPlanCode"
    }

    override val name = HANDLER_NAME
    override val actionKeys = setOf("workoutTemplate.predictionUpdate")

    override suspend fun handle(data: Map<String, String>) {
        val workoutPlanCode = data[KEY_WORKOUT_PLAN_CODE]

        Timber.tag("SilentPushHandler").d("$name receive $KEY_WORKOUT_PLAN_CODE: $workoutPlanCode")

        // require throws IllegalArgumentException when the code is null, empty or whitespace only,
        // such as " ". The log call comes first, so even a rejected value is recorded.
        require(!workoutPlanCode.isNullOrBlank())
    }
}
