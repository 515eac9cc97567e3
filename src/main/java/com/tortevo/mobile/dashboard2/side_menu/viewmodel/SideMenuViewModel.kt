package com.tortevo.mobile.dashboard2.side_menu.viewmodel

import androidx.annotation.DrawableRes

class SideMenuViewModel(val profile: SideMenuProfileViewModel, val notifications: SideMenuNotificationsViewModel)

/**
 * The member at the top of the side menu: the picture at [avatarImageUrl] or, without one, the
 * [avatarInitials] (shown as [fallbackAvatarVisibility] says) over the [drawableRes] image.
 */
class SideMenuProfileViewModel(
    val avatarImageUrl: String?,
    val greetingText: String,
    val avatarInitials: String,
    val isGuestUser: Boolean,
    val fallbackAvatarVisibility: Int,
    @DrawableRes val drawableRes: Int,
)

/** The entry of the notifications, with the count of unread ones. */
class SideMenuNotificationsViewModel(val visibility: Int, val unseenCount: Int)
