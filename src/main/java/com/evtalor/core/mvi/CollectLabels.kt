package com.evtalor.core.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hands each label of the view model to block in a new coroutine of this scope, and returns at
 * once, so the caller can go on in the same block. The collection ends with the scope.
 */
fun <L : Any> CoroutineScope.collectLabels(
    viewModel: MviViewModel<*, *, L, *>,
    block: (L) -> Unit
): Job = launch {
    viewModel.labels.collect { block(it) }
}
