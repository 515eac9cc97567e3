package com.tortevo.mobile.advanced_workouts.list.model.dto

import android.os.Parcelable

/**
 * An attribute of an exercise: a simple value, a set of attributes, a bucket of attributes shown
 * together, or a union of which the user picks one.
 */
sealed class BaseAttributeDTO : Parcelable
