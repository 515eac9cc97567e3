package com.tortevo.mobile.core.extensions

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

/** The number written in the text, or [default] when there is none. */
fun String?.toDoubleOr(default: Double): Double = this?.toDoubleOrNull() ?: default
