/*
 * Holds a web-page feature's address, null when unset, and whether its navigation bar is hidden,
 * false by default.
 */
package com.tortevo.mobile.core.model.features.webview

import com.tortevo.mobile.core.model.features.Feature

/** A feature shown as a web page. */
open class BaseWebViewFeature(
    id: String = "",
    title: String? = null,
    private val url: String? = null,
    private val navigationBarHidden: Boolean = false,
) : Feature(id, title) {
    fun url(): String? = url

    fun isNavigationBarHidden(): Boolean = navigationBarHidden
}
