/*
 * Implements AppDatabase by hand for Room. The schema lives in TABLES, which drives table
 * creation, dropping, clearing and invalidation tracking alike, so a table added there is handled
 * by all four. createOpenHelper ties the schema and IDENTITY_HASH to the SQLite open helper; each
 * DAO is built lazily over this database.
 */
package com.tortevo.mobile.container.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The database implementation that Room's processor would generate from AppDatabase, written by
 * hand: the tables with their CREATE statements, the open helper and the DAOs.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Created on first request and shared by every later caller.
     */
    private val trainingPlansDAO by lazy { TrainingPlansDAO_Impl(this) }
    private val workoutExerciseDAO by lazy { WorkoutExerciseDAO_Impl(this) }

    override fun trainingPlansDAO(): TrainingPlansDAO = trainingPlansDAO

    override fun workoutExerciseDAO(): WorkoutExerciseDAO = workoutExerciseDAO

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(VERSION) {
            // RoomOpenHelper calls this when the database file is first created; statements run in
            // TABLES order.
            override fun createAllTables(db: SupportSQLiteDatabase) = TABLES.values.forEach(db::execSQL)

            // Room calls this when it recreates the schema instead of migrating it.
            override fun dropAllTables(db: SupportSQLiteDatabase) =
                TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            // Stores the open connection in RoomDatabase and installs the invalidation tracker's
            // bookkeeping on it, which the Flow reads rely on to hear of writes.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        // The same value serves as identity and legacy hash; RoomOpenHelper writes it into the
        // database on creation and compares it on each open.
        val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Tracks exactly the TABLES names; an observer naming any other table is rejected by
     * addObserver.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES.keys.toTypedArray())

    override fun clearAllTables() {
        // Empties every table inside one transaction, keeping the tables themselves.
        runInTransaction { TABLES.keys.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    private companion object {
        const val VERSION = 1
        /**
         * RoomOpenHelper fails to open a database whose stored hash differs from this one at the
         * same VERSION.
         */
        const val IDENTITY_HASH = "tortevo-app-database-1"

        /** Each table by name with its CREATE statement; another DAO's table is one more line. */
        val TABLES = linkedMapOf(
            "training_plans" to "CREATE TABLE IF NOT EXISTS `training_plans` (`code` TEXT NOT NULL, `label` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `type` TEXT NOT NULL, `imageUrl` TEXT, `exerciseValueSource` TEXT NOT NULL, PRIMARY KEY(`code`))",
            "workout_exercises" to "CREATE TABLE IF NOT EXISTS `workout_exercises` (`uniqueIdentifier` INTEGER NOT NULL, `trainingPlanCode` TEXT NOT NULL, `position` INTEGER NOT NULL, `exercise` TEXT NOT NULL, PRIMARY KEY(`uniqueIdentifier`))",
            "training_plans_sync_info" to "CREATE TABLE IF NOT EXISTS `training_plans_sync_info` (`planCode` TEXT NOT NULL, `serializedDto` TEXT, `workerName` TEXT NOT NULL, `workType` INTEGER NOT NULL, PRIMARY KEY(`planCode`))",
        )
    }
}
