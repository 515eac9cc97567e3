/*
 * Hosts a tabbed schedule screen whose pager adapter may hide the PT sessions tab, depending on a
 * boolean extra in the launching intent. While the screen is resumed it listens for the
 * schedule-loading task's started and finished events to switch the loading indicator on and off,
 * and it starts a new load on each resume. The listener is removed again on pause.
 */
package com.tortevo.mobile.myaccount.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.tortevo.mobile.core.TortevoApplication;
import com.tortevo.mobile.core.task.EventBusManager;
import com.tortevo.mobile.core.task.TaskLauncher;
import com.tortevo.mobile.core.ui.TabbedActivity;
import com.tortevo.mobile.groupx.task.LoadGroupXMyScheduleTask;
import com.tortevo.mobile.lsesu.R;
import com.tortevo.mobile.myaccount.ui.adapter.MySchedulePagerAdapter;

public class MyScheduleActivity extends TabbedActivity<MySchedulePagerAdapter> {
	/**
	 * Intent extra key; when the extra is absent, onCreate falls back to false, so the tab is
	 * shown.
	 */
	private static String EXTRA_HIDE_PT_SESSIONS_TAB = "EXTRA_HIDE_PT_SESSIONS_TAB";

	private boolean hidePtSessionsTab;

	@Deprecated
	public static Intent createIntent(@Nullable Context context, boolean hidePtSessionsTab) {
		Intent intent = new Intent(context, MyScheduleActivity.class);
		intent.putExtra(EXTRA_HIDE_PT_SESSIONS_TAB, hidePtSessionsTab);
		return intent;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Read before super.onCreate so the flag already holds the extra's value if base-class
		// setup calls getPagerAdapter.
		hidePtSessionsTab = getIntent().getBooleanExtra(EXTRA_HIDE_PT_SESSIONS_TAB, false);

		super.onCreate(savedInstanceState);

		setupToolbarViews();
	}

	private void setupToolbarViews() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// With the action bar's elevation at zero, the shadow comes from the tabs container
			// below it instead.
			actionBar.setElevation(0F);
		}

		// The id comes from com.tortevo.mobile.R, not the lsesu R that supplies the dimension
		// below.
		View tabsContainer = findViewById(com.tortevo.mobile.R.id.tabs_container);
		tabsContainer.setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
	}

	@Override
	public MySchedulePagerAdapter getPagerAdapter() {
		// A new adapter is built on each call, with the flag read in onCreate.
		return new MySchedulePagerAdapter(this, getSupportFragmentManager(), hidePtSessionsTab);
	}

	@Override
	public void onResume()
	{
		// Registered before the load is launched so that task's started and finished events reach
		// the listener.
		EventBusManager.getInstance().registerListener(mScheduleListener);
		super.onResume();
		TaskLauncher.initTask(this, new LoadGroupXMyScheduleTask(), false).launch();

		// Resets the indicator to off; a later StartedEvent from the listener turns it back on.
		setShowLoadingAndInvalidate(false);

		TortevoApplication.getComponent().tasksManager().pingRunningTasks(LoadGroupXMyScheduleTask.class);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBusManager.getInstance().unregisterListener(mScheduleListener);
	}

	private final LoadGroupXMyScheduleTask.Listener mScheduleListener = new LoadGroupXMyScheduleTask.Listener() {
		@Override
		public void onEventMainThread(LoadGroupXMyScheduleTask.StartedEvent event)
		{
			setShowLoadingAndInvalidate(true);
		}

		@Override
		public void onEventMainThread(LoadGroupXMyScheduleTask.FinishedEvent event)
		{
			setShowLoadingAndInvalidate(false);
		}
	};

	@Override
	public String getAnalyticsScreenName()
	{
		return "My Account";
	}
}
