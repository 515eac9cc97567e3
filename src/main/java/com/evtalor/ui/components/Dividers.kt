/*
 * Draws a light grey 1 dp horizontal rule across the available width, with a variant that adds 24
 * dp of space above and below.
 */
package com.evtalor.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtalor.ui.theme.lightGrey

@Composable
fun DividerLine(modifier: Modifier = Modifier) {
    // Padding comes first in the chain, so the gaps sit outside the drawn line.
    DividerLineWithoutPadding(modifier.padding(vertical = 24.dp).wrapContentWidth())
}

@Composable
fun DividerLineWithoutPadding(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = lightGrey,
        thickness = 1.dp
    )
}
