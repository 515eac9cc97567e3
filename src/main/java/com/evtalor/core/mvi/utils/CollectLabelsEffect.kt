package com.evtalor.core.mvi.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.evtalor.core.mvi.MviViewModel
import com.evtalor.core.mvi.collectLabels

/**
 * Collects the view model's labels while the caller is in composition, always handing them to the
 * latest block.
 */
@Composable
fun <L : Any> MviViewModel<*, *, L, *>.CollectLabelsEffect(block: (L) -> Unit) {
    val currentBlock by rememberUpdatedState(block)
    LaunchedEffect(this) {
        collectLabels(this@CollectLabelsEffect) { currentBlock(it) }
    }
}
