/*
 * A web view fragment whose page URL newInstance stores in its arguments through withUrl.
 */
package com.tortevo.mobile.personal_training.ui;

import androidx.annotation.Nullable;

import com.tortevo.mobile.webview.BaseWebViewFragment;

/**
 * The personal-training web page of the personal-training screen.
 */
public class PersonalTrainingWebViewFragment extends BaseWebViewFragment {

    /**
     * url may be null; it is stored as given.
     */
    public static PersonalTrainingWebViewFragment newInstance(@Nullable String url) {
        return withUrl(new PersonalTrainingWebViewFragment(), url);
    }
}
