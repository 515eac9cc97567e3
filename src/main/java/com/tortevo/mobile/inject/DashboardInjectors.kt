/*
 * Adds ApplicationComponent extension functions that assemble the home screen, its side menu, the
 * notification screens, the micro web app view models, the club rating screen and the XID settings
 * screen. Each call builds fresh objects, mostly through Dagger-generated factories. Those
 * factories are fed lambda providers that call the component's accessors only when the factory's
 * get() runs. The one shared object is the component's lazy mwaConfigUseCase, which both micro web
 * app view models receive. newMwaConfigUseCase is the builder behind it, so a direct call yields a
 * separate configuration.
 */
package com.tortevo.mobile.inject

import android.content.Context
import com.tortevo.mobile.app_rating_redesign.usecases.AppRatingScreenUseCase
import com.tortevo.mobile.chekin.usecases.IClubCheckInDisplayedUseCase
import com.tortevo.mobile.core.presentation.adapter.IDataAdapter
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.dashboard.usecases.IAfterSignOutUseCase
import com.tortevo.mobile.dashboard3.screen.Dashboard3Activity
import com.tortevo.mobile.dashboard3.screen.adapter.Dashboard3ProfileAdapter
import com.tortevo.mobile.dashboard3.screen.adapter.IDashboard3DataAdapter
import com.tortevo.mobile.dashboard3.screen.navigation.Dashboard3Navigation_Factory
import com.tortevo.mobile.dashboard3.screen.presenter.Dashboard3Presenter_Factory
import com.tortevo.mobile.dashboard3.screen.usecase.IDashboard3UseCase
import com.tortevo.mobile.dynamic_features.dao.ConfigDAO
import com.tortevo.mobile.egym.utils.IEGymAuthUseCase
import com.tortevo.mobile.mwa.data.repository.MicroWebAppRepository
import com.tortevo.mobile.mwa.domain.usecase.GetExerciserInfoUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetExerciserInfoUseCase_Factory
import com.tortevo.mobile.mwa.domain.usecase.GetMwaAuthTokenUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaConfigUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaConfigUseCase_Factory
import com.tortevo.mobile.mwa.domain.usecase.GetMwaFeatureUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalDisplayEventsUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetMwaPortalRefreshEventsUseCase
import com.tortevo.mobile.mwa.domain.usecase.GetUserCredentialsUseCase
import com.tortevo.mobile.mwa.ui.dashboard.MwaDashboardWidgetViewModel_Factory
import com.tortevo.mobile.mwa.ui.fullscreen.MwaFullscreenViewModel
import com.tortevo.mobile.mwa.ui.fullscreen.MwaFullscreenViewModel_Factory
import com.tortevo.mobile.notifications.fcm.CloudMessagingUseCase
import com.tortevo.mobile.notifications.notificationcenter.adapter.NotificationCenterDataAdapter
import com.tortevo.mobile.notifications.notificationcenter.adapter.NotificationCenterDataAdapter_Factory
import com.tortevo.mobile.notifications.notificationcenter.view.NotificationCenterView
import com.tortevo.mobile.notifications.usecase.IUnseenNotificationUseCase
import com.tortevo.mobile.notifications.util.NotificationViewModelFactory
import com.tortevo.mobile.notifications.widget.adapter.NotificationWidgetDataAdapter_Factory
import com.tortevo.mobile.notifications.widget.view.NotificationWidgetView
import com.tortevo.mobile.onboarding.domain.usecase.OnboardingActivityResultUseCase
import com.tortevo.mobile.privacy.policy_update.usecase.IPrivacyPolicyUpdateUseCase
import com.tortevo.mobile.rate_club_visit.navigation.IRateClubVisitFeatureNavigation
import com.tortevo.mobile.rate_club_visit.usecases.IRateClubVisitUseCaseV3
import com.tortevo.mobile.service_feedback.navigation.IServiceFeedbackRouter
import com.tortevo.mobile.service_feedback.usecase.IServiceFeedbackCampaignUseCase
import com.tortevo.mobile.terms_and_conditions.usecase.ITermsAndConditionsUseCase
import com.tortevo.mobile.dashboard2.side_menu.adapter.Dashboard2SideMenuDataAdapter
import com.tortevo.mobile.dashboard2.side_menu.view.SideMenuView
import com.tortevo.mobile.core.model.features.RateClubVisitFeature
import com.tortevo.mobile.notifications.usecase.INotificationsIntentsFactory
import com.tortevo.mobile.rate_club_visit.conversion.RateClubConvertAdapter
import com.tortevo.mobile.rate_club_visit.v2.view.RateClubVisitViewV2
import com.tortevo.mobile.register.usecases.HomeClubTimeZoneUseCase
import com.tortevo.mobile.xid_settings.adapter.XidSettingsDataAdapter
import com.tortevo.mobile.xid_settings.view.XidSettingsView
import com.tortevo.mobile.notifications.usecase.NotificationsIntentsFactory

/*
 * The dashboard's, the notifications', the micro web apps', the club rating's and the XID settings' part of the app component.
 */

/** Turns a tapped notification into the screens it opens. */
fun ApplicationComponent.notificationsIntentsFactory(): INotificationsIntentsFactory = NotificationsIntentsFactory(application, objectMapper())

/** The side menu's adapter for [view], which also lists the features; the member is read anew on each update. */
fun ApplicationComponent.dashboard2SideMenuDataAdapter(view: SideMenuView, context: Context) =
    Dashboard2SideMenuDataAdapter(view, brandConfig(), view, context) { userProfilePreference().get() }

/** The rating screen's adapter, with the questions of the club's rating feature where it has one. */
fun ApplicationComponent.rateClubConvertAdapter(view: RateClubVisitViewV2, context: Context) = RateClubConvertAdapter(
    view, featureRepository().findFeatureById("rateClubVisit") as? RateClubVisitFeature,
    systemUtils(), HomeClubTimeZoneUseCase(systemUtils()), brandConfig(), context,
)

/**
 * Each call builds a new XID settings adapter from the view and context alone, with nothing taken
 * from the component.
 */
fun ApplicationComponent.xidSettingsDataAdapter(view: XidSettingsView, context: Context) = XidSettingsDataAdapter(view, context)

/** The home screen's presenter and navigation, and its notification and micro web app widgets, through their factories. */
fun ApplicationComponent.injectDashboard3Activity(activity: Dashboard3Activity) {
    // The navigation is built once, before the presenter, so that the presenter's { navigation }
    // provider hands over this same instance.
    val navigation = Dashboard3Navigation_Factory.create({ activity }, { tortevoIntentsFactory() }, { object : IServiceFeedbackRouter {} }).get()
    // The arguments are positional and follow the order of the generated create signature, and
    // each provider is read when get() runs. The notification time preference is typed
    // Long::class.javaObjectType, the boxed java.lang.Long, so the preference can return null when
    // nothing is stored; Long::class.java would be the primitive long.
    activity.presenter = Dashboard3Presenter_Factory.create(
        { object : IDashboard3UseCase {} }, { object : IAfterSignOutUseCase {} }, { NetworkingErrorView(activity) },
        { object : IDashboard3DataAdapter {} }, { IDataAdapter<Dashboard3ProfileAdapter.Args> {} }, { navigation },
        { object : IEGymAuthUseCase {} }, { object : IUnseenNotificationUseCase {} },
        { preference("lastDashboardPageProcessedNotificationTime", Long::class.javaObjectType) },
        { object : ITermsAndConditionsUseCase {} }, { CloudMessagingUseCase() }, { brandConfig() },
        { object : IPrivacyPolicyUpdateUseCase {} }, { featureRepository() }, { object : IRateClubVisitUseCaseV3 {} },
        { object : IRateClubVisitFeatureNavigation {} }, { object : IClubCheckInDisplayedUseCase {} }, { object : ConfigDAO {} },
        { OnboardingActivityResultUseCase() }, { AppRatingScreenUseCase() }, { object : IServiceFeedbackCampaignUseCase {} },
    ).get()
    // The notification widget adapter gets a new NotificationWidgetView, a new view-model factory,
    // the brand config and the activity.
    activity.notificationWidgetAdapter = NotificationWidgetDataAdapter_Factory.create(
        { NotificationWidgetView() }, { brandConfig() }, { NotificationViewModelFactory() }, { activity }).get()
    // The micro web app widget gets the component's shared mwaConfigUseCase and new instances of
    // the other three use cases.
    activity.mwaWidgetViewModel = MwaDashboardWidgetViewModel_Factory.create(
        { GetMwaFeatureUseCase() }, { mwaConfigUseCase }, { GetMwaPortalDisplayEventsUseCase() }, { GetMwaPortalRefreshEventsUseCase() }).get()
}

/**
 * Each call builds a new adapter whose providers return the passed view and context and the
 * component's brand config.
 */
fun ApplicationComponent.notificationCenterDataAdapter(view: NotificationCenterView, context: Context): NotificationCenterDataAdapter =
    NotificationCenterDataAdapter_Factory.create({ view }, { brandConfig() }, { context }).get()

/** The micro web apps' configuration; the component keeps one for the app (ApplicationScope). */
internal fun ApplicationComponent.newMwaConfigUseCase(): GetMwaConfigUseCase = GetMwaConfigUseCase_Factory.create(
    { GetMwaFeatureUseCase() }, { GetMwaAuthTokenUseCase() }, { GetUserCredentialsUseCase() }, { localisationUseCase() }, { application }).get()

/**
 * Each call builds a new view model. It shares mwaConfigUseCase with the dashboard widget and gets
 * the component's analytics tracker.
 */
fun ApplicationComponent.mwaFullscreenViewModel(): MwaFullscreenViewModel = MwaFullscreenViewModel_Factory.create(
    { analyticsTracker() }, { GetMwaFeatureUseCase() }, { mwaConfigUseCase }, { GetMwaPortalDisplayEventsUseCase() }, { GetMwaPortalRefreshEventsUseCase() }).get()

/**
 * Each call builds a new use case over a new MicroWebAppRepository and a new credentials use case.
 */
fun ApplicationComponent.exerciserInfoUseCase(): GetExerciserInfoUseCase =
    GetExerciserInfoUseCase_Factory.create({ MicroWebAppRepository() }, { GetUserCredentialsUseCase() }).get()
