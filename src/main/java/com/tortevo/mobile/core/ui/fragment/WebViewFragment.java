/*
 * Builds a web view in a frame, with a centred progress bar and message on top of it. It loads the
 * subclass's URL once the view exists and again on each updateCurrentUrlAndReload. The web
 * client's callbacks then choose which of the three is shown. The loadFailed flag ties these
 * together: a reload clears it, a main-frame error sets it, and onPageFinished reveals the page
 * only while it is clear. Back is handled by a callback bound to the view's lifecycle.
 */
package com.tortevo.mobile.core.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tortevo.mobile.core.util.ITortevoIntentsFactory;

import javax.inject.Inject;

/**
 * Shows the web page of getLoadUrl, with a progress indicator while it loads and the empty-data
 * message when there is no page or it fails to load. In a controllable web view Back goes back in
 * the page history.
 */
public abstract class WebViewFragment extends Fragment {

    @Inject
    public ITortevoIntentsFactory intentsFactory;

    protected WebView webview;
    private ProgressBar progress;
    private TextView emptyView;
    /**
     * Set by a main-frame load error and cleared at each reload, so a later onPageFinished does
     * not replace the empty message with a failed page.
     */
    private boolean loadFailed;

    public abstract String getLoadUrl();

    /**
     * Subclasses return false to let Back leave the screen even when the page has history.
     */
    public boolean isControllable() {
        return true;
    }

    @Nullable
    public String getEmptyDataMsg() {
        // With null the message view shows no text.
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        webview = new WebView(context);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of sub-resources such as images or scripts are ignored; only a failed
                // main page switches to the empty message.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    showEmpty();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    showContent();
                }
            }
        });
        progress = new ProgressBar(context);
        emptyView = new TextView(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(webview);
        // Added after the web view, so the progress bar and message draw over it.
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifecycle owner, so the callback goes away with the view and a
        // recreated view does not add a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isControllable() && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    // Disabling first stops the dispatcher from calling this callback again, so
                    // the forwarded Back reaches the next callback or the activity; it stays
                    // disabled for the rest of this view's life.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        // Runs only once the views exist; until then the progress bar and the message are both
        // visible.
        updateCurrentUrlAndReload();
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Also brings back the web view that showEmpty hid.
     */
    public void showContent() {
        progress.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the page of getLoadUrl again; with no URL the empty-data message is shown.
     */
    public void updateCurrentUrlAndReload() {
        String url = getLoadUrl();
        // Cleared before loading, so an earlier failure does not block showContent for the new
        // page.
        loadFailed = false;
        // A null or empty URL never reaches loadUrl.
        if (TextUtils.isEmpty(url)) {
            showEmpty();
        } else {
            showProgress();
            webview.loadUrl(url);
        }
    }

    private void showEmpty() {
        progress.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        emptyView.setText(getEmptyDataMsg());
        emptyView.setVisibility(View.VISIBLE);
    }
}
