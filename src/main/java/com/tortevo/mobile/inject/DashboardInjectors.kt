package com.tortevo.mobile.inject

import com.tortevo.mobile.notifications.usecase.INotificationsIntentsFactory
import com.tortevo.mobile.notifications.usecase.NotificationsIntentsFactory

/*
 * The dashboard's and the notifications' part of the app component.
 */

/** Turns a tapped notification into the screens it opens. */
fun ApplicationComponent.notificationsIntentsFactory(): INotificationsIntentsFactory = NotificationsIntentsFactory(application, objectMapper())
