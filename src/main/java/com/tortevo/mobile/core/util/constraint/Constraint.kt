package com.tortevo.mobile.core.util.constraint

/** A rule that a form value must meet. */
fun interface Constraint {
    fun satisfied(value: String): Boolean
}

/** Met when the pattern occurs anywhere in the value ("\\d" is met by "Mar 5"). */
class RegexConstraint(regex: String) : Constraint {
    private val pattern = Regex(regex)

    override fun satisfied(value: String) = pattern.containsMatchIn(value)
}

/** Met when the value equals the one the provider gives at the time of the check. */
class EqualToProviderConstraint(
    private val provider: () -> String?,
    val message: String
) : Constraint {
    override fun satisfied(value: String) = value == provider().orEmpty()
}
