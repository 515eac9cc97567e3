package com.tortevo.mobile.dashboard2.side_menu.model

import com.tortevo.mobile.core.model.features.Feature

/** What the dashboard's side menu shows besides the member: the features, the unread count, a guest's visit. */
data class DashboardSideMenuData(
    val features: List<Feature>,
    val unseenNotificationsCount: Int,
    val isGuestUser: Boolean,
)
