/*
 * Opens the notification center. It sets the screen's title, then builds the data adapter from the
 * application component, giving it a new NotificationCenterView and this activity.
 */
package com.tortevo.mobile.notifications.notificationcenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.notificationCenterDataAdapter
import com.tortevo.mobile.notifications.notificationcenter.adapter.NotificationCenterDataAdapter
import com.tortevo.mobile.notifications.notificationcenter.view.NotificationCenterView

/** The notification center: the member's notifications, through the adapter of the app's wiring. */
class NotificationCenterActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: NotificationCenterDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(com.tortevo.mobile.R.string.notifications)
        adapter = TortevoApplication.getComponent().notificationCenterDataAdapter(NotificationCenterView(), this)
    }
}
