package com.evtalor.ui.components.scaffold

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.evtalor.ui.theme.black0

/**
 * Gives the status and navigation bars of the screen's window the colour light, with dark icons on
 * a light colour. When onClick is given, the system back press calls it instead of leaving.
 */
@Composable
fun SystemUi(
    light: Color = black0,
    onClick: (() -> Unit)? = null,
) {
    val view = LocalView.current
    SideEffect {
        val window = view.context.findActivity()?.window ?: return@SideEffect
        window.statusBarColor = light.toArgb()
        window.navigationBarColor = light.toArgb()
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = light.luminance() > 0.5f
            isAppearanceLightNavigationBars = light.luminance() > 0.5f
        }
    }
    if (onClick != null) {
        BackHandler(onBack = onClick)
    }
}

private fun Context.findActivity(): Activity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
