package com.tortevo.mobile.core.validator

import android.content.Context
import com.tortevo.mobile.core.util.Validator
import com.tortevo.mobile.core.util.constraint.Constraint
import com.tortevo.mobile.core.util.constraint.EqualToProviderConstraint
import com.tortevo.mobile.core.util.constraint.RegexConstraint
import com.tortevo.mobile.lsesu.R

/** The password rules, the same whichever identity provider holds the account. */
object StandardizedPasswordValidators {
    private const val MIN_LENGTH = 8

    /**
     * At least [MIN_LENGTH] characters, with a letter and a digit, and not the account's email
     * (read from [emailProvider] at the time of the check).
     */
    @JvmStatic
    fun forNewPassword(context: Context, identityProvider: String?, emailProvider: () -> String?) = Validator(
        context.getString(R.string.password_rules_D, MIN_LENGTH),
        Constraint { it.length >= MIN_LENGTH },
        RegexConstraint("\\p{L}"),
        RegexConstraint("\\d"),
        Constraint { !it.equals(emailProvider()?.trim(), ignoreCase = true) }
    )

    @JvmStatic
    fun forConfirmPasswordOnMyProfile(context: Context, equalToNewPassword: EqualToProviderConstraint) =
        Validator(equalToNewPassword.message, equalToNewPassword)
}
