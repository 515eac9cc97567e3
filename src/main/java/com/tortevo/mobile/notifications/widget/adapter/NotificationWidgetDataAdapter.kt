package com.tortevo.mobile.notifications.widget.adapter

import android.content.Context
import com.tortevo.mobile.core.util.IBrandConfig
import com.tortevo.mobile.notifications.util.NotificationViewModelFactory
import com.tortevo.mobile.notifications.widget.view.NotificationWidgetView
import javax.inject.Inject

/** Has the latest notifications shown in the home screen's widget. */
class NotificationWidgetDataAdapter @Inject constructor(
    private val view: NotificationWidgetView,
    private val brandConfig: IBrandConfig,
    private val viewModelFactory: NotificationViewModelFactory,
    private val context: Context,
)
