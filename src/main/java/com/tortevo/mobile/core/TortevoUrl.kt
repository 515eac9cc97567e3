package com.tortevo.mobile.core

/** The addresses of the app's server, whose base the app's start reads from its settings. */
object TortevoUrl {
    @JvmStatic
    lateinit var base: String

    /** The base followed by [path] with its %s slots filled by [parameters], in order. */
    fun withPathParameters(path: String, vararg parameters: String): String = base + String.format(path, *parameters)
}

/** The addresses of the mobile API, served from the same base; a null parameter is written "null". */
object MobileApiUrl {
    fun withPathParameters(path: String, vararg parameters: String?): String = TortevoUrl.base + String.format(path, *parameters)
}
