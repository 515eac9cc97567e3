package com.tortevo.mobile.core.presentation.view.impl;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tortevo.mobile.base.R;

import javax.inject.Inject;

/**
 * Tells the user that a request to the server failed, in a dialog on the screen's context.
 */
public class NetworkingErrorView {

    private final Context context;

    @Inject
    public NetworkingErrorView(Context context) {
        this.context = context;
    }

    /**
     * Shows the error; with a retry action the dialog offers to run it.
     */
    public void showError(Throwable error, @Nullable Runnable retryAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(R.string.networking_error_message)
                .setPositiveButton(android.R.string.ok, null);
        if (retryAction != null) {
            builder.setNegativeButton(R.string.retry, (dialog, which) -> retryAction.run());
        }
        builder.show();
    }
}
