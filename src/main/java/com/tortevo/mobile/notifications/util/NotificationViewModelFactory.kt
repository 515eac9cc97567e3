package com.tortevo.mobile.notifications.util

/** Turns a notification into what its row shows. */
class NotificationViewModelFactory
