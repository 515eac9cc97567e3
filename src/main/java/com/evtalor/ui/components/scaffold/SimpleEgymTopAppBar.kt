/*
 * A Material top bar with the theme's title style, a back icon button and fixed background and
 * content colours.
 */
package com.evtalor.ui.components.scaffold

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.ui.theme.black0
import com.evtalor.ui.theme.black100
import com.tortevo.mobile.base.R

/** A top bar with a back button, which calls onNavigation, and the title on one line. */
@Composable
fun SimpleEgymTopAppBar(
    title: String,
    onNavigation: () -> Unit,
) {
    // The icon is tinted from contentColor by default, as is the title unless its text style sets
    // its own colour; the title is cut to one line with an ellipsis.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = EgymTheme.typography.h3Semibold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigation) {
                // The contentDescription lets screen readers announce the button as back;
                // onNavigation runs on each tap.
                Icon(
                    painter = painterResource(R.drawable.abc_ic_ab_back_material),
                    contentDescription = stringResource(R.string.back),
                )
            }
        },
        backgroundColor = black0,
        contentColor = black100,
    )
}
