package com.tortevo.mobile.inject

import android.content.Context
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
 * The dashboard's, the notifications', the club rating's and the XID settings' part of the app component.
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

fun ApplicationComponent.xidSettingsDataAdapter(view: XidSettingsView, context: Context) = XidSettingsDataAdapter(view, context)
