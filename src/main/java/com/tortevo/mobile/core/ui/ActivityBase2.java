package com.tortevo.mobile.core.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tortevo.mobile.core.ControllersManager;
import com.tortevo.mobile.core.IController;
import com.tortevo.mobile.core.analytics.AnalyticsTracker;

import javax.inject.Inject;

/**
 * Base of the app's activities: the activity's members are injected before it is created.
 */
public abstract class ActivityBase2 extends AppCompatActivity {

    @Inject
    AnalyticsTracker analytics;
    @Inject
    ControllersManager controllersManager;
    @Inject
    IController forceUpdateController;
    @Inject
    IController unAuthorizedController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        injectMVPComponents();
        super.onCreate(savedInstanceState);
    }

    /**
     * Injects the members of the activity; called at the start of onCreate.
     */
    public void injectMVPComponents() {
    }

    /**
     * The name of the screen for analytics, or null.
     */
    @Nullable
    public String getAnalyticsScreenName() {
        return null;
    }
}
