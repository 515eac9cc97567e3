/*
 * Room database of the single Challenge entity at schema version 1. create builds it under its
 * file name with one Jackson ObjectMapper shared by the three converters for devices, stats and
 * dynamic fields. The converters are handed to the builder as instances because each is built
 * around that mapper. challengeDao gives access to the table.
 */
package com.tortevo.mobile.challenges2.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fasterxml.jackson.databind.SerializationFeature
import com.tortevo.mobile.challenges2.model.Challenge
import com.tortevo.mobile.challenges2.storage.converter.DynamicFieldsConverter
import com.tortevo.mobile.challenges2.storage.converter.ExternalDevicesListConverter
import com.tortevo.mobile.challenges2.storage.converter.UserStatsConverter
import com.tortevo.mobile.challenges2.storage.dao.ChallengeDao
import com.tortevo.mobile.core.util.DefaultObjectMapper

/** The challenges kept on the device, in the app's file "challenges.db". */
@Database(entities = [Challenge::class], version = 1, exportSchema = false)
@TypeConverters(ExternalDevicesListConverter::class, UserStatsConverter::class, DynamicFieldsConverter::class)
abstract class ChallengesDatabase : RoomDatabase() {
    abstract fun challengeDao(): ChallengeDao

    companion object {
        fun create(context: Context): ChallengesDatabase {
            // Stats, devices and fields that carry no values of their own are kept as {}.
            val objectMapper = DefaultObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            // Changing this file name would open a new, empty database instead of the existing
            // one.
            return Room.databaseBuilder(context, ChallengesDatabase::class.java, "challenges.db")
                .addTypeConverter(ExternalDevicesListConverter(objectMapper))
                .addTypeConverter(UserStatsConverter(objectMapper))
                .addTypeConverter(DynamicFieldsConverter(objectMapper))
                .build()
        }
    }
}
