package com.tortevo.mobile.core.util

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.tortevo.mobile.core.model.egym_id.EgymIdLaunchSource

/** Builds the screens that the feature modules open in other modules. */
interface ITortevoIntentsFactory {
    /** The info screen of the given topic. */
    fun genericInfoScreen(type: Int): DialogFragment

    fun eGymRegistrationIntentOLD(egymIdLaunchSource: EgymIdLaunchSource): Intent
}
