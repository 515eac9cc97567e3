package com.tortevo.mobile.notifications.notificationcenter.adapter

import android.content.Context
import com.tortevo.mobile.core.util.IBrandConfig
import com.tortevo.mobile.notifications.notificationcenter.view.NotificationCenterView
import javax.inject.Inject

/** Has the member's notifications shown in the notification center. */
class NotificationCenterDataAdapter @Inject constructor(
    private val view: NotificationCenterView,
    private val brandConfig: IBrandConfig,
    private val context: Context,
)
