/*
 * Fills the four fields of the XID settings form, each from its own InputFieldViewModel, through
 * the same show step.
 */
package com.tortevo.mobile.xid_settings.view

import android.text.InputFilter
import com.google.android.material.textfield.TextInputLayout
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel
import com.tortevo.mobile.xid_settings.R
import com.tortevo.mobile.xid_settings.viewmodel.XidSettingsViewModel

/** The XID settings form: the member's XID, the current passcode and a new one twice. */
class XidSettingsView : BaseDataView2<XidSettingsViewModel, Any>(R.layout.view_xid_settings) {

    override fun displayData(data: XidSettingsViewModel) {
        show(R.id.xid_container, data.xid)
        show(R.id.old_passcode_container, data.currentPasscode)
        show(R.id.new_passcode_container, data.newPasscode)
        show(R.id.confirm_passcode_container, data.confirmNewPasscode)
    }

    private fun show(containerId: Int, field: InputFieldViewModel) {
        // Each id must name a TextInputLayout that holds an EditText, or the !! below fails.
        val container = rootView.findViewById<TextInputLayout>(containerId)
        container.hint = field.label
        container.isEnabled = field.isEnabled
        container.editText!!.apply {
            inputType = field.inputType
            // With no key listener the field takes no typing, though it is still shown.
            if (!field.isEditable) keyListener = null
            // The default maxLength of Int.MAX_VALUE leaves the length open.
            filters = arrayOf(InputFilter.LengthFilter(field.maxLength))
            // This is set even when null, so a field without a method shows its text plainly.
            transformationMethod = field.transformationMethod
            // The text is set on every display, replacing whatever was typed.
            setText(field.text)
        }
    }
}
