/*
 * A web page fragment, made through newInstance, which gives a new instance and the possibly null
 * URL to the base class's withUrl.
 */
package com.tortevo.mobile.matrix_workouts;

import androidx.annotation.Nullable;

import com.tortevo.mobile.webview.BaseWebViewFragment;

/**
 * The workouts web page of {@link MatrixWorkoutsWebViewActivity}.
 */
public class MatrixWorkoutsWebViewFragment extends BaseWebViewFragment {

    public static MatrixWorkoutsWebViewFragment newInstance(@Nullable String url) {
        return withUrl(new MatrixWorkoutsWebViewFragment(), url);
    }
}
