/*
 * Runs an action each time the screen's lifecycle reaches the given state, STARTED by default.
 */
package com.evtalor.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.repeatOnLifecycle

@Composable
fun RepeatOnLifecycleEffect(
    state: Lifecycle.State = STARTED,
    action: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so later changes to state or action don't restart it; leaving composition
    // cancels it.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(state) { action() }
    }
}
