package com.tortevo.mobile.core.util

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.tortevo.mobile.core.model.egym_id.EgymIdLaunchSource
import com.tortevo.mobile.egym.welcome.model.EGymUserInfo

/** Builds the screens that the feature modules open in other modules. */
interface ITortevoIntentsFactory {
    /** The info screen of the given topic. */
    fun genericInfoScreen(type: Int): DialogFragment

    /** The screen that links the member's partner account. */
    fun eGymLinkingIntentOLD(eGymUserInfo: EGymUserInfo, egymIdLaunchSource: EgymIdLaunchSource): Intent

    /** The partner's page where the member creates an account. */
    fun eGymRegistrationIntentOLD(egymIdLaunchSource: EgymIdLaunchSource): Intent
}
