/*
 * Converts XidSettingsDataAdapterArguments into the XidSettingsViewModel behind the xid settings
 * screen, which describes four input fields. The injected Context resolves each field's label from
 * string resources. The arguments supply only the stored xid and the current passcode text. The
 * adapter hands the XidSettingsView it receives to the Adapter base class.
 */
package com.tortevo.mobile.xid_settings.adapter

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel
import com.tortevo.mobile.xid_settings.R
import com.tortevo.mobile.xid_settings.view.XidSettingsView
import com.tortevo.mobile.xid_settings.viewmodel.XidSettingsViewModel
import javax.inject.Inject

@ScreenScope
class XidSettingsDataAdapter @Inject constructor(view: XidSettingsView, val context: Context) :
        Adapter<XidSettingsDataAdapterArguments, XidSettingsViewModel>(view) {

    /**
     * Builds a new view model on every call. Only the xid and current passcode fields take text
     * from the arguments, while both new-passcode fields are created with no text argument.
     */
    override fun getViewModel(data: XidSettingsDataAdapterArguments): XidSettingsViewModel {
        // The xid field accepts digits up to 14 characters, and the current passcode field is
        // enabled but not editable. The new and confirm passcode fields are masked, numeric, have
        // no keyboard suggestions and are capped at 4 characters.
        return XidSettingsViewModel(
                xid = InputFieldViewModel(
                        context.getString(R.string.xid_number),
                        inputType = InputType.TYPE_CLASS_NUMBER,
                        text = data.xid,
                        isEnabled = true,
                        isEditable = true,
                        maxLength = 14),
                currentPasscode = InputFieldViewModel(
                        context.getString(R.string.current_passcode),
                        inputType = InputType.TYPE_CLASS_TEXT,
                        text = data.passcode,
                        isEnabled = true,
                        isEditable = false),
                newPasscode = InputFieldViewModel(
                        context.getString(R.string.new_passcode),
                        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER,
                        transformationMethod = PasswordTransformationMethod.getInstance(),
                        isEnabled = true,
                        isEditable = true,
                        maxLength = 4),
                confirmNewPasscode = InputFieldViewModel(
                        context.getString(R.string.android_confirm_passcode),
                        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_NUMBER,
                        transformationMethod = PasswordTransformationMethod.getInstance(),
                        isEnabled = true,
                        isEditable = true,
                        maxLength = 4)
        )
    }
}
