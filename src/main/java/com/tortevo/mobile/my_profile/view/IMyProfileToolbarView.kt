package com.tortevo.mobile.my_profile.view

/** The profile screen's toolbar. */
interface IMyProfileToolbarView {
    fun setSaveVisibility(isVisible: Boolean)
}
