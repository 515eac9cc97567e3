package com.tortevo.mobile.rate_club_visit.usecases

/** Whether the reasons for rating a workout have been shown to the member. */
interface IRateWorkoutsReasonsDisplayedUseCase
