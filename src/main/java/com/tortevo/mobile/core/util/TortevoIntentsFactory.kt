package com.tortevo.mobile.core.util

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.tortevo.mobile.core.model.egym_id.EgymIdLaunchSource
import com.tortevo.mobile.core.ui.fragment.GenericInfoScreenFragment
import javax.inject.Inject

class TortevoIntentsFactory @Inject constructor() : ITortevoIntentsFactory {
    override fun genericInfoScreen(type: Int): DialogFragment = GenericInfoScreenFragment.newInstance(type)

    override fun eGymRegistrationIntentOLD(egymIdLaunchSource: EgymIdLaunchSource): Intent =
        TODO("the partner account registration screen, which the profile area brings")
}
