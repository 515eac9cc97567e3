package com.tortevo.mobile.register.view.fieldsmodels

import android.text.method.TransformationMethod

/**
 * What a form's text field shows: its [label], the keyboard of [inputType], the [text] typed so
 * far, whether it takes focus ([isEnabled]) and input ([isEditable]), at most [maxLength]
 * characters, and how the text is drawn (e.g. hidden for a passcode).
 */
class InputFieldViewModel(
    val label: String,
    val inputType: Int,
    var text: String? = null,
    val isEnabled: Boolean,
    val isEditable: Boolean,
    val maxLength: Int = Int.MAX_VALUE,
    val transformationMethod: TransformationMethod? = null,
)
