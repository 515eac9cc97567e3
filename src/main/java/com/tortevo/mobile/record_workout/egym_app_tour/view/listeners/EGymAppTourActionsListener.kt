package com.tortevo.mobile.record_workout.egym_app_tour.view.listeners

interface EGymAppTourActionsListener {
    /** Opens the partner's app, where the member's workouts are recorded. */
    fun openEGym()

    fun createAccount()

    fun linkAccount()
}
