package com.tortevo.mobile.advanced_workouts.utils

import com.tortevo.mobile.core.usecases.observable.BaseObserver
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Adapts a suspended Continuation to the callback-based BaseObserver, resuming it with whichever
 * data or error arrives first. A null error becomes an IllegalStateException, so a failure always
 * carries a Throwable.
 */
fun <T> Continuation<T>.asNullableBaseObserver() = object : BaseObserver<T>() {
    override fun onError(error: Throwable?) {
        this@asNullableBaseObserver.resumeWith(Result.failure(error ?: IllegalStateException("Throwable must not be null")))
    }

    override fun onData(data: T?) {
        // The cast lets a null payload through as the result when T is nullable.
        @Suppress("UNCHECKED_CAST")
        this@asNullableBaseObserver.resumeWith(Result.success(data as T))
    }
}

fun <T> Continuation<T>.asBaseObserver() = object : BaseObserver<T>() {
    override fun onError(error: Throwable?) {
        this@asBaseObserver.resumeWith(Result.failure(error ?: IllegalStateException("Throwable must not be null")))
    }

    override fun onData(data: T) {
        this@asBaseObserver.resumeWith(Result.success(data))
    }
}
