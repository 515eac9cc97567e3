package com.tortevo.mobile.my_profile.viewmodel

import com.tortevo.mobile.core.util.Validator

/** What the profile screen shows. */
data class MyProfileViewModel(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val height: String,
    val weight: String,
    val photoUrl: String?,
    val photoBanner: String?,
)

/** The message of each form field whose value breaks its rules; null where the value is valid. */
data class MyProfileValidationErrors(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val newPassword: String? = null,
    val confirmPassword: String? = null,
) {
    fun isEmpty(): Boolean = this == MyProfileValidationErrors()
}

/** The rules of the profile form's fields; height and weight follow the member's unit system. */
class MyProfileFormDataValidators(
    private val firstName: Validator,
    private val lastName: Validator,
    private val email: Validator,
    private val heightMetric: Validator,
    private val weightMetric: Validator,
    private val heightImperial: Validator,
    private val weightImperial: Validator,
    private val nonEmpty: Validator,
    private val newPassword: Validator,
    private val confirmPassword: Validator,
) {
    /** A new password is checked only when one is given, and then it must be confirmed. */
    fun validate(
        firstName: String?, lastName: String?, email: String?, height: String?, weight: String?,
        newPassword: String?, confirmPassword: String?, isMetric: Boolean,
    ): MyProfileValidationErrors {
        fun Validator.check(value: String?) = if (isValid(value)) null else message
        val changesPassword = nonEmpty.isValid(newPassword)
        return MyProfileValidationErrors(
            firstName = this.firstName.check(firstName),
            lastName = this.lastName.check(lastName),
            email = this.email.check(email),
            height = (if (isMetric) heightMetric else heightImperial).check(height),
            weight = (if (isMetric) weightMetric else weightImperial).check(weight),
            newPassword = if (changesPassword) this.newPassword.check(newPassword) else null,
            confirmPassword = if (changesPassword) this.confirmPassword.check(confirmPassword) else null,
        )
    }
}
