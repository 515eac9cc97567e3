package com.evtalor.core.mvi.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.evtalor.core.mvi.MviViewModel

/** The view model's state as Compose state: a new state recomposes the caller. */
@Composable
fun <S : Any> MviViewModel<*, S, *, *>.composableState(): S = state.collectAsState().value
