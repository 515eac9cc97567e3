/*
 * Shows a web page in the shared web view activity, with the address taken from the feature
 * repository entry "matrixWorkoutsWebView", or from DEFAULT_URL when that entry is absent.
 * createFragment looks up the address on every call and turns caching off on the fragment it
 * returns. onCreate runs the base setup, then shows a close icon in place of the up arrow.
 */
package com.tortevo.mobile.matrix_workouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortevo.mobile.core.TortevoApplication;
import com.tortevo.mobile.core.model.features.webview.BaseWebViewFeature;
import com.tortevo.mobile.core.ui.ActionBarUtils;
import com.tortevo.mobile.lsesu.R;
import com.tortevo.mobile.webview.BaseWebViewFragment;
import com.tortevo.mobile.webview.WebViewActivity;

public class MatrixWorkoutsWebViewActivity extends WebViewActivity {

    private static final String DEFAULT_URL = "https://workouts.example/";
    private static final String FRAGMENT_TAG = "MATRIX_WORKOUTS_WEB_VIEW_FRAGMENT";

    public static Intent createIntent(Context context) {
        return new Intent(context, MatrixWorkoutsWebViewActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtils.setHomeAsUpIndicator(getSupportActionBar(), this, R.drawable.ic_egym_close);
    }

    @Nullable
    private String getWebFragmentUrl() {
        // The cast throws ClassCastException if the feature found under this id is not a
        // BaseWebViewFeature.
        BaseWebViewFeature matrixWorkoutsFeature =
                (BaseWebViewFeature)
                        TortevoApplication.getComponent().featureRepository().findFeatureById("matrixWorkoutsWebView");
        if (matrixWorkoutsFeature == null) return DEFAULT_URL;
        // Returned as is, so a feature with no url yields null, as @Nullable allows.
        return matrixWorkoutsFeature.url();
    }

    @Override
    public BaseWebViewFragment createFragment() {
        BaseWebViewFragment fragment = MatrixWorkoutsWebViewFragment.newInstance(getWebFragmentUrl());
        // Turned off again on every fragment this method builds.
        fragment.configureCachingEnabled(false);
        return fragment;
    }

    @Override
    public String getAnalyticsScreenName() {
        return "Personal Training WebView";
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
