package com.tortevo.mobile.xid_settings.viewmodel

import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel

/** The fields of the XID settings form. */
class XidSettingsViewModel(
    val xid: InputFieldViewModel,
    val currentPasscode: InputFieldViewModel,
    val newPasscode: InputFieldViewModel,
    val confirmNewPasscode: InputFieldViewModel,
)
