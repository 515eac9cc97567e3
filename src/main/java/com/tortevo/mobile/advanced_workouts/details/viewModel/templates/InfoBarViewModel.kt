/*
 * Immutable display data for an info bar: its text, text and background colors, and an icon
 * drawable.
 */
package com.tortevo.mobile.advanced_workouts.details.viewModel.templates

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class InfoBarViewModel(
        val text: String,
        @ColorInt
        val textColor: Int,
        @ColorInt
        val backgroundColor: Int,
        @DrawableRes
        val infoBarIcon: Int
)
