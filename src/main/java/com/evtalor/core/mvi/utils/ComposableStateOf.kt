package com.evtalor.core.mvi.utils

import androidx.compose.runtime.Composable
import com.evtalor.core.mvi.MviViewModel

// Kept apart from the extension form: in one file both would get the same JVM signature.
@Composable
fun <S : Any> composableState(viewModel: MviViewModel<*, S, *, *>): S = viewModel.composableState()
