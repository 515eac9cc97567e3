package com.tortevo.mobile.my_profile.widget.egym_linking.navigation

import com.tortevo.mobile.egym.welcome.model.EGymUserInfo

/** Where the partner-account linking widget leads. */
interface IEGymLinkingWidgetNavigation {
    fun goToEGymLinking(eGymUserInfo: EGymUserInfo)

    fun goToEGymRegistration()
}
