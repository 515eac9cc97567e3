package com.tortevo.mobile.challenges2.storage.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.challenges2.model.UserStats

/** Keeps the member's stats of a challenge as JSON; no stats are kept as NULL. */
@ProvidedTypeConverter
class UserStatsConverter(private val objectMapper: ObjectMapper) {
    @TypeConverter
    fun toString(stats: UserStats?): String? = stats?.let { objectMapper.writeValueAsString(it) }

    @TypeConverter
    fun fromString(text: String?): UserStats? = text?.let { objectMapper.readValue(it, UserStats::class.java) }
}
