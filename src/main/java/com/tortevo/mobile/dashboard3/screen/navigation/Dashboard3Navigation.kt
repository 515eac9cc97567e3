package com.tortevo.mobile.dashboard3.screen.navigation

import androidx.fragment.app.FragmentActivity
import com.tortevo.mobile.core.util.ITortevoIntentsFactory
import com.tortevo.mobile.service_feedback.navigation.IServiceFeedbackRouter
import javax.inject.Inject
import javax.inject.Provider

/** Leads from the home screen [activity] to the other screens. */
class Dashboard3Navigation @Inject constructor(
    val activity: FragmentActivity,
    private val intentsFactory: ITortevoIntentsFactory,
    private val serviceFeedbackRouterProvider: Provider<IServiceFeedbackRouter>,
) : IDashboard3Navigation
