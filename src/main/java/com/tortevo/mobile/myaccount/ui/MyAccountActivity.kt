/*
 * Activity that builds its layout from an injected MyAccountView, adds a MyScheduleFragment to the
 * container on first creation and launches LoadGroupXMyScheduleTask on each resume. view is a
 * lateinit filled by AndroidInjection in injectMVPComponents, so that has to run before onCreate
 * reads it.
 */
package com.tortevo.mobile.myaccount.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tortevo.mobile.R
import com.tortevo.mobile.core.task.TaskLauncher
import com.tortevo.mobile.core.ui.ActivityBase2
import com.tortevo.mobile.groupx.task.LoadGroupXMyScheduleTask
import com.tortevo.mobile.myaccount.ui.adapter.MyScheduleFragment
import com.tortevo.mobile.myaccount.ui.listeners.IMyAccountActionsListener
import com.tortevo.mobile.myaccount.ui.view.MyAccountView
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The My Account screen: its view's container shows the member's booked classes, loaded on resume. */
class MyAccountActivity : ActivityBase2(), IMyAccountActionsListener {

    companion object {
        /**
         * JvmStatic lets Java callers reach createIntent as a static method on the activity.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, MyAccountActivity::class.java)
    }

    @Inject
    lateinit var view: MyAccountView

    override fun injectMVPComponents() {
        AndroidInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.createView(this, null))
        view.setActionsListener(this)
        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds, which would otherwise be added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_fragment_container, MyScheduleFragment.newInstance(false)).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the screen launches the schedule load again.
        TaskLauncher.initTask(this, LoadGroupXMyScheduleTask()).launch()
    }

    override fun getAnalyticsScreenName(): String = "My Account"
}
