/*
 * The messages the create-template presenter shows: the name error, the leave confirmation, and
 * save results online or queued offline.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create.view

interface ICreateTemplateView {
    fun showIncorrectLabelError()
    fun hideIncorrectLabelError()
    fun showBackPressedConfirmationMessage()
    fun showTemplateCreatedOnlineMessage()
    fun showTemplateCreationAddedToOfflineQueue()
    fun showTemplateUpdatedOnlineMessage()
    fun showTemplateUpdateAddedToOfflineQueue()
}
