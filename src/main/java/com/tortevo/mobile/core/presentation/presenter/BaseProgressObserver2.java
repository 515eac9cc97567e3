package com.tortevo.mobile.core.presentation.presenter;

import androidx.annotation.Nullable;

import com.tortevo.mobile.core.presentation.view.Progressing;
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView;
import com.tortevo.mobile.core.usecases.observable.BaseObserver;

/**
 * An observer of work that the screen shows as in progress: the progress is hidden when the result
 * or the error arrives, and an error is shown on the error view.
 */
public class BaseProgressObserver2<T> extends BaseObserver<T> {

    private final Progressing progress;
    private final NetworkingErrorView errorView;
    @Nullable
    private final Runnable retryAction;

    public BaseProgressObserver2(Progressing progress, NetworkingErrorView errorView, @Nullable Runnable retryAction) {
        this.progress = progress;
        this.errorView = errorView;
        this.retryAction = retryAction;
    }

    @Override
    public void onData(T data) {
        super.onData(data);
        progress.hideProgress();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        progress.hideProgress();
        errorView.showError(error, retryAction);
    }
}
