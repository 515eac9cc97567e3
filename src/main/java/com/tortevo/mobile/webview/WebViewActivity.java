/*
 * A base activity that hosts one BaseWebViewFragment, made by createFragment and added under
 * getFragmentTag. The Up button closes it.
 */
package com.tortevo.mobile.webview;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.core.ui.ActivityBase2;

/**
 * An activity that shows the web view fragment of createFragment; its Up button closes it.
 */
public abstract class WebViewActivity extends ActivityBase2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager under the same
        // tag, so a new one is created only when none is found.
        if (getSupportFragmentManager().findFragmentByTag(getFragmentTag()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, createFragment(), getFragmentTag())
                    .commit();
        }
    }

    public abstract BaseWebViewFragment createFragment();

    public abstract String getFragmentTag();

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up button finishes the activity, and other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
