/*
 * Stores a challenge's ExternalDevice list as one JSON text column and reads it back through the
 * injected ObjectMapper; Room uses only an instance registered on its builder.
 */
package com.tortevo.mobile.challenges2.storage.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.challenges2.model.ExternalDevice

/** Keeps a challenge's external devices as JSON; no list is kept as NULL. */
@ProvidedTypeConverter
class ExternalDevicesListConverter(private val objectMapper: ObjectMapper) {
    /**
     * Every device is written in list order; an empty list becomes "[]".
     */
    @TypeConverter
    fun toString(devices: List<ExternalDevice>?): String? = devices?.let { objectMapper.writeValueAsString(it) }

    /**
     * The result is null only for a NULL column; text that is not a JSON array of devices makes
     * Jackson throw.
     */
    @TypeConverter
    fun fromString(text: String?): List<ExternalDevice>? =
        text?.let { objectMapper.readValue(it, object : TypeReference<List<ExternalDevice>>() {}) }
}
