package com.tortevo.mobile.dashboard.utils

import android.content.Context
import android.content.Intent
import com.tortevo.mobile.dashboard3.screen.Dashboard3Activity

object DashboardNavigationUtils {
    /** The app's home screen; with [clearTask] it replaces the screens open before. */
    @JvmStatic
    fun getDashboardIntent(context: Context, clearTask: Boolean): Intent = Intent(context, Dashboard3Activity::class.java).apply {
        if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
