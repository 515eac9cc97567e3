package com.tortevo.mobile.core.usecases;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts another screen for a result with input I, and hands its result O on.
 */
public interface ActivityResultUseCase<I, O> {

    void startForResult(I input);

    /**
     * Passes a result that has come back since the last start to callback.
     */
    void retrieveResult(Function1<? super O, Unit> callback);
}
