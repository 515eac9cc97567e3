package com.tortevo.mobile.egym.registration.viewmodel

import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel

/**
 * The partner account form: its fields, its colours on the branded background, and which of the
 * password and skip actions it offers.
 */
data class EGymRegistrationViewModel(
    val textColor: Int,
    val linkPressedColor: Int,
    val emailViewModel: InputFieldViewModel,
    val passwordViewModel: InputFieldViewModel,
    val showSkipButton: Boolean,
    val showForgotPassword: Boolean = false,
    val showSetPassword: Boolean = false,
)
