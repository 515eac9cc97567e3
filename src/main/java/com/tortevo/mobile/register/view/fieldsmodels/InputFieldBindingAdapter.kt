package com.tortevo.mobile.register.view.fieldsmodels

import android.text.InputFilter
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/** The binding adapters of a form's text field, for the bindings of its layouts. */
object InputFieldBindingAdapter {

    /**
     * Shows the field as its view model says; the text is set only when it differs. The text is read
     * first: changing the field fires [keepText]'s listener, which would keep the still empty field.
     */
    @JvmStatic
    fun bind(layout: TextInputLayout, field: EditText, viewModel: InputFieldViewModel?) {
        layout.hint = viewModel?.label
        layout.isEnabled = viewModel?.isEnabled ?: true
        viewModel ?: return
        val text = viewModel.text
        field.inputType = viewModel.inputType
        viewModel.transformationMethod?.let { field.transformationMethod = it }
        field.filters = arrayOf(InputFilter.LengthFilter(viewModel.maxLength))
        field.isFocusableInTouchMode = viewModel.isEditable
        if (field.text.toString() != text.orEmpty()) field.setText(text)
    }

    /** Keeps what is typed into [field] as the text of the view model bound at the time. */
    @JvmStatic
    fun keepText(field: EditText, viewModel: () -> InputFieldViewModel?) {
        field.doAfterTextChanged { viewModel()?.text = it?.toString() }
    }
}
