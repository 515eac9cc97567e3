package com.tortevo.mobile.inject

import com.tortevo.mobile.activity.activity_levels_info_screen.ActivityLevelsInfoActivity
import com.tortevo.mobile.activity.client.ActivityClient
import com.tortevo.mobile.activity.gym_ranking.GymRankingActivity
import javax.inject.Provider

/*
 * The analysis and activity screens' part of the app component: each builds one screen's objects,
 * one instance each per screen (the screen scope), as Dagger would.
 */

private fun ApplicationComponent.activityClient() =
    ActivityClient(Provider { userCredentials() }, objectMapper(), authorizableHttpClient())

internal fun ApplicationComponent.injectGymRankingActivity(activity: GymRankingActivity) {
    activity.client = activityClient()
}

internal fun ApplicationComponent.injectActivityLevelsInfoActivity(activity: ActivityLevelsInfoActivity) {
    activity.client = activityClient()
}
