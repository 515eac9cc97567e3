package com.tortevo.mobile.core;

import android.app.Application;

import com.tortevo.mobile.inject.ApplicationComponent;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The app's start: builds the application component that the screens and tasks are wired from.
 */
public class TortevoApplication extends Application implements HasAndroidInjector {
    private static ApplicationComponent component;

    public static ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = new ApplicationComponent(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.androidInjector();
    }
}
