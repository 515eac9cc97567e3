package com.tortevo.mobile.settings.task

import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.task.IDataHolder
import com.tortevo.mobile.core.usecases.observable.UseCaseTask

/** Loads the member's profile from the server and keeps it as the app's last loaded profile. */
class LoadUserProfileTask : UseCaseTask, IDataHolder<UserProfile> {
    private var profile: UserProfile? = null

    override fun execute(app: TortevoApplication) {
        val component = TortevoApplication.getComponent()
        profile = component.exerciserApi().getProfile().also(component.userProfilePreference()::set)
    }

    override fun getSkipExecutionPeriod(): Long = 0L

    override fun getData(): UserProfile? = profile
}
