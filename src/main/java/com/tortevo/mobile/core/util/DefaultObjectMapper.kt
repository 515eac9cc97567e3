package com.tortevo.mobile.core.util

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * The app's JSON mapper: knows Kotlin classes (constructor parameters, defaults, nullability) and
 * skips the fields of a server answer that a class does not declare.
 */
class DefaultObjectMapper : ObjectMapper() {
    init {
        registerModule(KotlinModule.Builder().build())
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
