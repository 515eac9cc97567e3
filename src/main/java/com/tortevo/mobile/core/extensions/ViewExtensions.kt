package com.tortevo.mobile.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Colours the status bar and the navigation bar; [isLight] asks for dark icons on light bars.
 */
fun Activity.setSystemBarsColors(statusBarColor: Int, navigationBarColor: Int = statusBarColor, isLight: Boolean = false) {
    window.statusBarColor = statusBarColor
    window.navigationBarColor = navigationBarColor
    WindowCompat.getInsetsController(window, window.decorView).run {
        isAppearanceLightStatusBars = isLight
        isAppearanceLightNavigationBars = isLight
    }
}

/** Pads the content container below the status bar, for screens that draw behind it. */
fun Activity.applyTopWindowInsetToRootContentContainer() {
    val content = findViewById<View>(android.R.id.content)
    val initialTop = content.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        view.updatePadding(top = initialTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(content)
}
