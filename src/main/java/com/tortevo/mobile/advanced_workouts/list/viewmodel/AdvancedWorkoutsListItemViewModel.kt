package com.tortevo.mobile.advanced_workouts.list.viewmodel

import android.graphics.drawable.Drawable

/**
 * An exercise row: its label, picture (url, or placeholderRes while there is none) on
 * iconBackground, videos, values line and category; showPreviewHint asks for a tooltip once bound
 * (0 none, 1 on the picture, 2 on the trainer note).
 */
data class AdvancedWorkoutsListItemViewModel(
    val label: CharSequence,
    val image: String,
    val videos: List<String>,
    val placeholderRes: Int,
    val isChecked: Boolean,
    val attributes: String,
    val iconBackground: Drawable,
    val categoryName: String? = null,
    val showDivider: Boolean = false,
    val isFavorite: Boolean = false,
    val imageLogoViewModel: Any? = null,
    val showTrainerNote: Boolean = false,
    val showPreviewHint: Int = 0
)
