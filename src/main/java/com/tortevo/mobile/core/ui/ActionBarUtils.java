package com.tortevo.mobile.core.ui;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

public final class ActionBarUtils {

    private ActionBarUtils() {
    }

    /**
     * Shows the Up button of the action bar with the given icon.
     */
    public static void setHomeAsUpIndicator(@Nullable ActionBar actionBar, Context context, @DrawableRes int iconRes) {
        // An activity without an action bar passes null, and then nothing happens.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Only the icon changes; the Up action itself stays as the action bar handles it.
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(context, iconRes));
        }
    }
}
