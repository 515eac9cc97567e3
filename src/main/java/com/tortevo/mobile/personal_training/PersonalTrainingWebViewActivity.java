/*
 * Hosts the personal training web page inside the shared WebViewActivity shell. On creation it
 * clears the title and shows a close icon as the up indicator. When the base class asks for its
 * fragment, it builds a PersonalTrainingWebViewFragment with caching off and a URL taken from the
 * launch intent's feature config. Finishing the screen plays a slide-to-bottom exit animation.
 */
package com.tortevo.mobile.personal_training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortevo.mobile.core.model.features.configs.FeatureIntentHelper;
import com.tortevo.mobile.core.model.features.webview.BaseWebViewFeature;
import com.tortevo.mobile.core.ui.ActionBarUtils;
import com.tortevo.mobile.core.util.TextUtils;
import com.tortevo.mobile.lsesu.R;
import com.tortevo.mobile.personal_training.ui.PersonalTrainingWebViewFragment;
import com.tortevo.mobile.webview.BaseWebViewFragment;
import com.tortevo.mobile.webview.WebViewActivity;

public class PersonalTrainingWebViewActivity extends WebViewActivity {


    /**
     * Returned by getFragmentTag, so the base class can label the fragment it adds with this tag.
     */
    private static final String FRAGMENT_TAG = "PERSONAL_TRAINING_WEB_VIEW_FRAGMENT";

    @Deprecated
    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalTrainingWebViewActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        ActionBarUtils.setHomeAsUpIndicator(getSupportActionBar(), this, R.drawable.ic_egym_close);
    }

    @Nullable
    private String getWebFragmentUrl() {
        // The cast requires any feature attached to the intent to be a BaseWebViewFeature; any
        // other feature type throws ClassCastException here.
        final BaseWebViewFeature featureConfig = (BaseWebViewFeature) FeatureIntentHelper.featureFrom(getIntent());
        // With no feature config the URL is null; a config with an empty url falls back to the
        // personal_training_url string resource, and otherwise its own url is used.
        return featureConfig == null
                ? null
                : TextUtils.notEmpty(featureConfig.url()) ? featureConfig.url() : getString(com.tortevo.mobile.base.R.string.personal_training_url);
    }

    @Override
    public BaseWebViewFragment createFragment() {
        BaseWebViewFragment fragment = PersonalTrainingWebViewFragment.newInstance(getWebFragmentUrl());
        // Caching is switched off for every fragment this activity creates, before the fragment is
        // handed back to the base class.
        fragment.configureCachingEnabled(false);
        return fragment;
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so that no enter animation and the slide-to-bottom exit
        // replace the default closing transition.
        overridePendingTransition(0, com.tortevo.mobile.R.anim.slide_to_bottom);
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
