package com.tortevo.mobile.core.util

object EnumUtils {
    /** The constant of that name; throws IllegalArgumentException for an unknown one. */
    inline fun <reified T : Enum<T>> valueOf(name: String): T = enumValueOf(name)
}
