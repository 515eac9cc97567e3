/*
 * Contract for saving and showing notifications, checking whether they are enabled, and cancelling
 * one by id or all; when posting, only userUuid and message are required and the rest default to
 * null.
 */
package com.tortevo.mobile.notifications.usecase

interface INotificationsUseCase {
    fun saveAndShowNotification(
        userUuid: String,
        message: String,
        id: String? = null,
        featureType: String? = null,
        featureId: String? = null,
        icon: String? = null,
        itemId: String? = null,
        actionKey: String? = null,
        source: String? = null,
        localSource: String? = null,
        launchType: String? = null,
        taskId: String? = null,
        data: Map<String, String>? = null
    )

    fun areNotificationsEnabled(): Boolean

    fun cancelNotificationById(notificationId: String)

    fun cancelAllNotifications()
}
