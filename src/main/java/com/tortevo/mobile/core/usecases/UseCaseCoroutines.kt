package com.tortevo.mobile.core.usecases

import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block in scope; a failure of block goes to observer.onError.
 */
fun <T> runWithCoroutine(scope: CoroutineScope, observer: UseCaseObserver<T>, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            observer.onError(e)
        }
    }

/**
 * Runs blocking work off the caller's thread and waits for its result.
 */
suspend fun <T> runAsyncAwait(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
