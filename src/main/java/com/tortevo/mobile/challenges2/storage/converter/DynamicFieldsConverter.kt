/*
 * Turns a challenge's list of DynamicField values into one JSON text column and back with the
 * ObjectMapper given at construction; as a provided converter, Room uses only an instance added to
 * its builder.
 */
package com.tortevo.mobile.challenges2.storage.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.challenges2.model.DynamicField

/** Keeps a challenge's own fields as JSON; no list is kept as NULL. */
@ProvidedTypeConverter
class DynamicFieldsConverter(private val objectMapper: ObjectMapper) {
    /**
     * An empty list is written as "[]", not as NULL.
     */
    @TypeConverter
    fun toString(fields: List<DynamicField>?): String? = fields?.let { objectMapper.writeValueAsString(it) }

    /**
     * The TypeReference keeps the element type, so each item comes back as a DynamicField rather
     * than a map; malformed JSON makes Jackson throw.
     */
    @TypeConverter
    fun fromString(text: String?): List<DynamicField>? =
        text?.let { objectMapper.readValue(it, object : TypeReference<List<DynamicField>>() {}) }
}
