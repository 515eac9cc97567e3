/*
 * Two placeholders a screen shows instead of its content: an error message with a retry button,
 * and a centred spinner for loading.
 */
package com.evtalor.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black80
import com.tortevo.mobile.base.R

/** Says that the content could not be loaded, with a button that calls retry. */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    retry: () -> Unit,
) {
    // Fills the width but not the height, so the caller places it vertically; message and button
    // are centred and 16dp apart.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.error_could_not_load_data),
            style = EgymTheme.typography.body1Regular,
            color = black80,
            textAlign = TextAlign.Center,
        )
        // The button takes EgymButton's default look and 48dp height and runs retry on each click;
        // the caller decides what retry reloads.
        EgymButton(text = stringResource(R.string.retry), onClick = retry)
    }
}

/** A progress indicator in the middle of the space it is given. */
@Composable
fun ScreenLoadingState() {
    // fillMaxSize centres the spinner in all the space the parent allows, not just in its own
    // size.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = EgymTheme.colors.main)
    }
}
