package com.tortevo.mobile.inject

import android.content.Context
import com.tortevo.mobile.dashboard2.side_menu.adapter.Dashboard2SideMenuDataAdapter
import com.tortevo.mobile.dashboard2.side_menu.view.SideMenuView
import com.tortevo.mobile.notifications.usecase.INotificationsIntentsFactory
import com.tortevo.mobile.notifications.usecase.NotificationsIntentsFactory

/*
 * The dashboard's and the notifications' part of the app component.
 */

/** Turns a tapped notification into the screens it opens. */
fun ApplicationComponent.notificationsIntentsFactory(): INotificationsIntentsFactory = NotificationsIntentsFactory(application, objectMapper())

/** The side menu's adapter for [view], which also lists the features; the member is read anew on each update. */
fun ApplicationComponent.dashboard2SideMenuDataAdapter(view: SideMenuView, context: Context) =
    Dashboard2SideMenuDataAdapter(view, brandConfig(), view, context) { userProfilePreference().get() }
