/*
 * Builds the home dashboard and related screens through their real intents and checks that the
 * app's wiring gives them their parts. One test checks that the presenter's navigation is bound to
 * the same activity; the other checks that the notification adapters and the exerciser-info use
 * case exist, and that the home widget and the fullscreen micro web app share one configuration
 * source.
 */
package com.tortevo.mobile.dashboard

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.dashboard.utils.DashboardNavigationUtils
import com.tortevo.mobile.dashboard3.screen.Dashboard3Activity
import com.tortevo.mobile.dashboard3.screen.navigation.Dashboard3Navigation
import com.tortevo.mobile.inject.exerciserInfoUseCase
import com.tortevo.mobile.mwa.ui.fullscreen.MwaFullscreenActivity
import com.tortevo.mobile.notifications.notificationcenter.NotificationCenterActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Dashboard3Test {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theHomeScreenGetsItsPresenterWithTheNavigationOfThatScreen() {
        // The false argument is passed through to the dashboard intent, as in both tests.
        val home = Robolectric.buildActivity(Dashboard3Activity::class.java, DashboardNavigationUtils.getDashboardIntent(context, false)).setup().get()

        // Fails with a cast error if the presenter was given some other navigation type.
        assertSame(home, (home.presenter.navigation as Dashboard3Navigation).activity)
    }

    @Test
    fun theNotificationAndMicroWebAppPartsComeFromTheAppsWiringWithOneMicroWebAppConfiguration() {
        // Three separate activities are built so their injected parts can be compared.
        val home = Robolectric.buildActivity(Dashboard3Activity::class.java, DashboardNavigationUtils.getDashboardIntent(context, false)).setup().get()
        val fullscreen = Robolectric.buildActivity(MwaFullscreenActivity::class.java, Intent(context, MwaFullscreenActivity::class.java)).setup().get()
        val center = Robolectric.buildActivity(NotificationCenterActivity::class.java, Intent(context, NotificationCenterActivity::class.java)).setup().get()

        assertNotNull(home.notificationWidgetAdapter)
        assertNotNull(center.adapter)
        assertNotNull(TortevoApplication.getComponent().exerciserInfoUseCase())
        // assertSame checks identity, so the two view models must hold the very same getConfig
        // instance, not two equal ones.
        assertSame(home.mwaWidgetViewModel.getConfig, fullscreen.viewModel.getConfig)
    }
}
