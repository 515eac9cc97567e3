/*
 * Builds form validators from a message and a set of constraints. A value is valid only when every
 * constraint holds. The factories cover names, email, and height and weight ranges; the last two
 * let an empty field pass.
 */
package com.tortevo.mobile.core.util

import android.content.Context
import android.util.Patterns
import com.tortevo.mobile.core.util.constraint.Constraint
import com.tortevo.mobile.lsesu.R

/** A form field's rules; [message] tells the member what a valid value looks like. */
class Validator(val message: String?, private vararg val constraints: Constraint) {
    /**
     * A null value is checked as "", so a nonEmpty rule rejects it; a validator with no
     * constraints accepts everything.
     */
    fun isValid(value: String?): Boolean = constraints.all { it.satisfied(value.orEmpty()) }
}

object Validators {
    /**
     * Blank means empty or whitespace only, so "  " fails.
     */
    private val nonEmpty = Constraint { it.isNotBlank() }

    @JvmStatic
    fun createFirstNameValidator(context: Context) = Validator(context.getString(R.string.enter_first_name), nonEmpty)

    @JvmStatic
    fun createLastNameValidator(context: Context) = Validator(context.getString(R.string.enter_last_name), nonEmpty)

    @JvmStatic
    fun createEmailValidator(context: Context) = Validator(
        context.getString(R.string.enter_valid_email),
        Constraint { Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches() }
    )

    @JvmStatic
    fun createHeightValidator_emptyAllowed(context: Context, min: Float, max: Float) =
        rangeValidator(context.getString(R.string.enter_height_between_S_and_S, min.toString(), max.toString()), min, max)

    @JvmStatic
    fun createWeightValidator_emptyAllowed(context: Context, min: Float, max: Float) =
        rangeValidator(context.getString(R.string.enter_weight_between_S_and_S, min.toString(), max.toString()), min, max)

    @JvmStatic
    fun createNonEmpty() = Validator(null, nonEmpty)

    /** An empty value passes; any other must be a number from [min] to [max]. */
    private fun rangeValidator(message: String, min: Float, max: Float) = Validator(message, Constraint {
        // A comma counts as a decimal point, so "72,5" reads as 72.5 and passes for bounds 40 to
        // 150. Text that is not a number fails. Both bounds are inclusive.
        it.isBlank() || it.trim().replace(',', '.').toFloatOrNull()?.let { value -> value in min..max } == true
    })
}
