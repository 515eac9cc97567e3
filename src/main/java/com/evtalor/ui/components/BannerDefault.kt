/*
 * Draws a banner: a surface with 8dp rounded corners and a 1dp border in the given colours,
 * holding a row of an icon and the content.
 */
package com.evtalor.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A bordered box with an icon at the start and the content after it. */
@Composable
fun BannerDefault(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit,
    containerColor: Color,
    borderColor: Color,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        border = BorderStroke(1.dp, borderColor),
    ) {
        // The 16dp padding sits inside the border, and the row centres icon and content
        // vertically; the caller's modifier applies to the surface, not to the row.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon()
            content()
        }
    }
}
