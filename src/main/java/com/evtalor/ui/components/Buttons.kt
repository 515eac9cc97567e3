package com.evtalor.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.evtalor.ui.theme.darkGrey
import com.evtalor.ui.theme.lightGrey

/**
 * A flat button with one line of text when shouldTruncate is set, which then ends in an ellipsis.
 * The colours also give the text its colour, unless textStyle sets one.
 */
@Composable
fun EgymButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = EgymTheme.colors.main,
        contentColor = black0,
        disabledBackgroundColor = lightGrey,
        disabledContentColor = darkGrey,
    ),
    textStyle: TextStyle = EgymTheme.typography.body2Medium,
    height: Dp = 48.dp,
    paddings: PaddingValues = ButtonDefaults.ContentPadding,
    shouldTruncate: Boolean = false,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        elevation = null,
        colors = colors,
        contentPadding = paddings,
    ) {
        Text(
            text = text,
            style = textStyle,
            maxLines = if (shouldTruncate) 1 else Int.MAX_VALUE,
            overflow = if (shouldTruncate) TextOverflow.Ellipsis else TextOverflow.Clip,
        )
    }
}

object EgymButton {
    val heightSmall = 32.dp

    /** Colours of a button that shows only its text, in the brand colour. */
    val textButtonColors: ButtonColors
        @Composable get() = textButtonColors()

    @Composable
    fun textButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = EgymTheme.colors.main,
        disabledContentColor = darkGrey,
    )
}

/** Stacks a screen's buttons at full width, 8dp apart, inside a 16dp margin. */
@Composable
fun ButtonsGroup(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}
