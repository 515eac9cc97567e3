package com.tortevo.mobile.advanced_workouts.details.view.templates

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateItemViewModel

/**
 * Reports what the user types in a row's field; text set while the field has no focus (a refresh)
 * is not the user's and is not reported.
 */
class ExerciseRowItemTextWatcher(
    private val item: SimpleExerciseTemplateItemViewModel,
    private val editText: EditText,
    private val view: ExerciseRowItemView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editText.hasFocus()) {
            view.actionsListener?.onRowItemValueChanged(s.toString(), item.code)
        }
    }
}
