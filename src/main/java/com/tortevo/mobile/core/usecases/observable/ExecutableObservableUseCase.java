package com.tortevo.mobile.core.usecases.observable;

/**
 * A use case with parameters P whose result R can be observed.
 */
public interface ExecutableObservableUseCase<P, R> {
}
