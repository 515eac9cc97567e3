/*
 * Dialogs and notices the track presenter asks its view to show.
 */
package com.tortevo.mobile.advanced_workouts.track.view

interface IAdvancedWorkoutsTrackView {
    fun showFinishConfirmationMessage()
    fun showBackPressedConfirmationMessage()
    fun showAutoTrackingNotification()
}
