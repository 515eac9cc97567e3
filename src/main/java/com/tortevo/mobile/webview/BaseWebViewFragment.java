package com.tortevo.mobile.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.core.ui.fragment.WebViewFragment;

/**
 * A web view of the URL in the argument EXTRA_URL.
 */
public class BaseWebViewFragment extends WebViewFragment {

    public static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_CACHING_ENABLED = "EXTRA_CACHING_ENABLED";

    /**
     * The fragment, set to show the page of url.
     */
    protected static <F extends BaseWebViewFragment> F withUrl(F fragment, @Nullable String url) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_URL, url);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Whether the page may come from the web view's cache; kept in the arguments, so it must be set
     * before the fragment is added.
     */
    public void configureCachingEnabled(boolean enabled) {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        arguments.putBoolean(EXTRA_CACHING_ENABLED, enabled);
        setArguments(arguments);
    }

    @Override
    public String getLoadUrl() {
        return requireArguments().getString(EXTRA_URL);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        boolean caching = requireArguments().getBoolean(EXTRA_CACHING_ENABLED, true);
        webview.getSettings().setCacheMode(caching ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        super.onViewCreated(view, savedInstanceState);
    }
}
