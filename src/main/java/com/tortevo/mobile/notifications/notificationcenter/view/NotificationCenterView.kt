package com.tortevo.mobile.notifications.notificationcenter.view

/** The list of the member's notifications. */
class NotificationCenterView
