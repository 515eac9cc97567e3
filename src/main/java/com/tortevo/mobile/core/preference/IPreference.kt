package com.tortevo.mobile.core.preference

import android.content.SharedPreferences
import com.fasterxml.jackson.databind.ObjectMapper

/** One value that the app keeps across starts; null when none is kept. */
interface IPreference<T> {
    fun get(): T?

    fun set(value: T?)
}

/** Keeps the value as JSON under [key] in the app's shared preferences. */
class JsonPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val type: Class<T>,
    private val objectMapper: ObjectMapper,
) : IPreference<T> {
    override fun get(): T? = preferences.getString(key, null)?.let { objectMapper.readValue(it, type) }

    override fun set(value: T?) {
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, objectMapper.writeValueAsString(value))
        }.apply()
    }
}
