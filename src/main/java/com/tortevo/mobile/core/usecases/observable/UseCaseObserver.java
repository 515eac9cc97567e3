package com.tortevo.mobile.core.usecases.observable;

/**
 * Receives the result of a use case, or its error.
 */
public interface UseCaseObserver<T> {

    void onData(T data);

    void onError(Throwable error);
}
