/*
 * Supplies the two silent-push handlers to the application component. Each is application-scoped,
 * so one instance is built and kept. Both receive the same GetRemoteMessageUseCase and the
 * coroutine scope marked @CoroutineAppScope.
 */
package com.tortevo.mobile.notifications.fcm.silent

import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateSuccessHandler
import com.tortevo.mobile.inject.modules.CoroutineAppScope
import com.tortevo.mobile.inject.scopes.ApplicationScope
import com.tortevo.mobile.notifications.silent.GetRemoteMessageUseCase
import com.tortevo.mobile.rate_club_visit.usecases.IRateWorkoutsReasonsDisplayedUseCase
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

/** The handlers of silent pushes, one each for the app, listening in the app's coroutine scope. */
@Module
class SilentPushHandlerModule {

    @Provides
    @ApplicationScope
    fun providePredictionUpdateSuccessHandler(
        getRemoteMessageUseCase: GetRemoteMessageUseCase,
        @CoroutineAppScope coroutineScope: CoroutineScope,
    ) = WorkoutTemplatePredictionUpdateSuccessHandler(getRemoteMessageUseCase, coroutineScope)

    /**
     * Also takes the rate-workouts use case, which is passed through unchanged.
     */
    @Provides
    @ApplicationScope
    fun provideWorkoutExperienceFeedback(
        rateWorkoutsReasonsDisplayedUseCase: IRateWorkoutsReasonsDisplayedUseCase,
        getRemoteMessageUseCase: GetRemoteMessageUseCase,
        @CoroutineAppScope coroutineScope: CoroutineScope,
    ) = WorkoutExperienceFeedback(rateWorkoutsReasonsDisplayedUseCase, getRemoteMessageUseCase, coroutineScope)
}
