package com.tortevo.mobile.analysis.measurement_details.screen.viewmodel

import android.graphics.drawable.Drawable

/**
 * What a measurement or machine is about: a titled description with a picture, optionally with a
 * button ([buttonText]) that opens [linkUrl] or plays [videoUrl].
 */
data class MeasurementDetailsViewModel(
    val description: String,
    val icon: Drawable?,
    val title: String,
    val isButtonVisible: Boolean,
    val buttonText: String?,
    val linkUrl: String?,
    val videoUrl: String?,
)
