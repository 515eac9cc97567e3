/*
 * Presents the partner-account linking widget from the stored profile preference rather than a
 * network load. On interaction it feeds the preference's profile to the adapter, and the link
 * action builds an EGymUserInfo from that profile's e-mail. The adapter comes through
 * setDataAdapter; until it is set, interaction shows nothing.
 */
package com.tortevo.mobile.my_profile.widget.egym_linking.presenters

import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.preference.IPreference
import com.tortevo.mobile.core.presentation.presenter.BasePresenter
import com.tortevo.mobile.egym.welcome.model.EGymUserInfo
import com.tortevo.mobile.my_profile.widget.egym_linking.adapter.EGymLinkingWidgetAdapter
import com.tortevo.mobile.my_profile.widget.egym_linking.navigation.IEGymLinkingWidgetNavigation
import com.tortevo.mobile.my_profile.widget.egym_linking.view.EGymLinkingWidgetView
import com.tortevo.mobile.my_profile.widget.egym_linking.view.IEGymLinkingWidgetActionsListener

/** The partner-account linking widget: shows the member's profile as last loaded and leads to linking or registering. */
class EGymLinkingWidgetPresenter(
    private val navigation: IEGymLinkingWidgetNavigation,
    private val userProfile: IPreference<UserProfile>,
) : BasePresenter<EGymLinkingWidgetView>(), IEGymLinkingWidgetActionsListener {
    private var dataAdapter: EGymLinkingWidgetAdapter? = null

    fun setDataAdapter(adapter: EGymLinkingWidgetAdapter) {
        dataAdapter = adapter
    }

    override fun onViewIsAvailableForInteraction() {
        // Reads the preference on each interaction, so it picks up a profile stored since the last
        // one.
        dataAdapter?.setData(userProfile.get())
    }

    /**
     * With no stored profile or no e-mail, EGymUserInfo receives a null e-mail.
     */
    override fun onLinkClicked() = navigation.goToEGymLinking(EGymUserInfo(userProfile.get()?.email))

    override fun onRegisterClicked() = navigation.goToEGymRegistration()
}
