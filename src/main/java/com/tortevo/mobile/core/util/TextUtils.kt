/*
 * Null-safe emptiness checks for Java callers; blank text such as " " counts as not empty.
 */
package com.tortevo.mobile.core.util

object TextUtils {
    /** True for null and "". */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun notEmpty(text: String?): Boolean = !isEmpty(text)
}
