package com.tortevo.mobile.advanced_workouts.list.listeners

/**
 * What the user does on an exercise row; the tooltip requests give the centre and radius of the
 * part that the tooltip points at, in window coordinates.
 */
interface IAdvancedWorkoutsListItemActionsListener {
    fun onItemSelected()
    fun onAction()
    fun onShowGuide()
    fun onRequestTrainerNoteTooltip(xPos: Float, yPos: Float, radius: Float)
    fun onRequestDetailsTooltip(xPos: Float, yPos: Float, radius: Float)
}
