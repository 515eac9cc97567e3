package com.tortevo.mobile.dashboard3.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.dashboard3.screen.presenter.Dashboard3Presenter
import com.tortevo.mobile.inject.injectDashboard3Activity
import com.tortevo.mobile.mwa.ui.dashboard.MwaDashboardWidgetViewModel
import com.tortevo.mobile.notifications.widget.adapter.NotificationWidgetDataAdapter

/** The app's home screen, at the root of the screens that a notification opens; its presenter and widgets come from the app's wiring. */
class Dashboard3Activity : AppCompatActivity() {

    lateinit var presenter: Dashboard3Presenter
    lateinit var notificationWidgetAdapter: NotificationWidgetDataAdapter
    lateinit var mwaWidgetViewModel: MwaDashboardWidgetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TortevoApplication.getComponent().injectDashboard3Activity(this)
    }
}
