package com.tortevo.mobile.notifications.fcm.silent

import com.tortevo.mobile.notifications.silent.GetRemoteMessageUseCase
import com.tortevo.mobile.rate_club_visit.usecases.IRateWorkoutsReasonsDisplayedUseCase
import kotlinx.coroutines.CoroutineScope

/** The app's part for the silent pushes about feedback on the member's workout experience. */
class WorkoutExperienceFeedback(
    rateWorkoutsReasonsDisplayedUseCase: IRateWorkoutsReasonsDisplayedUseCase,
    getRemoteMessageUseCase: GetRemoteMessageUseCase,
    coroutineScope: CoroutineScope,
)
