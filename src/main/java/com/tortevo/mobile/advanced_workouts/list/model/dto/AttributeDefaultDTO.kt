package com.tortevo.mobile.advanced_workouts.list.model.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A default value that an attribute offers, in one unit.
 */
@Parcelize
data class AttributeDefaultDTO(
    val unitCode: String?,
    val value: String? = null
) : Parcelable
