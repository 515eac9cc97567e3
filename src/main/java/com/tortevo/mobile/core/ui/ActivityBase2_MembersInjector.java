/*
 * Static setters that write each injected field of an ActivityBase2 directly. Being in the same
 * package lets them reach its package-private fields. Each takes the instance first and sets
 * exactly one field.
 */
package com.tortevo.mobile.core.ui;

import com.tortevo.mobile.core.ControllersManager;
import com.tortevo.mobile.core.IController;
import com.tortevo.mobile.core.analytics.AnalyticsTracker;

/**
 * Sets the injected fields of {@link ActivityBase2}, for the injectors of its subclasses.
 */
public final class ActivityBase2_MembersInjector {

    private ActivityBase2_MembersInjector() {
    }

    public static void injectAnalytics(ActivityBase2 instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectControllersManager(ActivityBase2 instance, ControllersManager controllersManager) {
        instance.controllersManager = controllersManager;
    }

    /**
     * Both controller fields have the type IController, so each has its own setter and the caller
     * decides which controller goes where.
     */
    public static void injectForceUpdateController(ActivityBase2 instance, IController forceUpdateController) {
        instance.forceUpdateController = forceUpdateController;
    }

    public static void injectUnAuthorizedController(ActivityBase2 instance, IController unAuthorizedController) {
        instance.unAuthorizedController = unAuthorizedController;
    }
}
