package com.tortevo.mobile.notifications.widget.view

/** The home screen's widget of the latest notifications. */
class NotificationWidgetView
