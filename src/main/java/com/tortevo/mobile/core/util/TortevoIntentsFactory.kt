/*
 * Builds the screens that other modules ask for through the interface. The info dialog is made
 * from its topic number, the linking screen from the context, and the sign-up page from a string
 * resource.
 */
package com.tortevo.mobile.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tortevo.mobile.egym.registration.EGymLinkingActivity
import com.tortevo.mobile.egym.welcome.model.EGymUserInfo
import com.tortevo.mobile.lsesu.R
import androidx.fragment.app.DialogFragment
import com.tortevo.mobile.core.model.egym_id.EgymIdLaunchSource
import com.tortevo.mobile.core.ui.fragment.GenericInfoScreenFragment
import javax.inject.Inject

class TortevoIntentsFactory @Inject constructor(private val context: Context) : ITortevoIntentsFactory {
    override fun genericInfoScreen(type: Int): DialogFragment = GenericInfoScreenFragment.newInstance(type)

    /**
     * Neither the user info nor the launch source reaches the intent; the linking screen receives
     * only the context and false.
     */
    override fun eGymLinkingIntentOLD(eGymUserInfo: EGymUserInfo, egymIdLaunchSource: EgymIdLaunchSource): Intent =
        EGymLinkingActivity.createIntent(context, false)

    /**
     * ACTION_VIEW on the parsed link lets the system choose which app opens it.
     */
    override fun eGymRegistrationIntentOLD(egymIdLaunchSource: EgymIdLaunchSource): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.partner_sign_up_url)))
}
