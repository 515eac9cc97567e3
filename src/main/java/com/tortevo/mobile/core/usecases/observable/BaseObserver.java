package com.tortevo.mobile.core.usecases.observable;

import timber.log.Timber;

/**
 * An observer that subclasses override for the results they need; errors are logged.
 */
public class BaseObserver<T> implements UseCaseObserver<T> {

    @Override
    public void onData(T data) {
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error);
    }
}
