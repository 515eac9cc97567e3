/*
 * Implements the plan queries by hand over the shared RoomDatabase. Writes go through compiled
 * insert adapters or delete statements inside runInTransaction; reads go through the query helper,
 * which binds string arguments, maps each cursor row and frees cursor and statement afterwards. A
 * plan is read as its training_plans row plus the ordered exercise JSON from workout_exercises,
 * then decoded by WorkoutExerciseConverter; the Flow read re-runs that query whenever the
 * invalidation tracker reports a write to either table.
 */
package com.tortevo.mobile.container.storage

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanSyncInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The implementation of TrainingPlansDAO that Room's processor would generate, written by hand.
 */
class TrainingPlansDAO_Impl(private val __db: RoomDatabase) : TrainingPlansDAO {

    /**
     * Only decodes here; exercises are written by WorkoutExerciseDAO_Impl.
     */
    private val __workoutExerciseConverter = WorkoutExerciseConverter()

    /**
     * Binds in the INSERT's column order, 1-based; REPLACE overwrites the row with the same code
     * and leaves workout_exercises untouched.
     */
    private val __insertionAdapterOfTrainingPlan = object : EntityInsertionAdapter<TrainingPlan>(__db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `training_plans` (`code`,`label`,`createdAt`,`updatedAt`,`type`,`imageUrl`,`exerciseValueSource`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: TrainingPlan) {
            stmt.bindString(1, value.code)
            stmt.bindString(2, value.label)
            stmt.bindString(3, value.createdAt)
            stmt.bindString(4, value.updatedAt)
            stmt.bindString(5, value.type)
            // A null imageUrl becomes SQL NULL, which the column allows.
            value.imageUrl?.let { stmt.bindString(6, it) } ?: stmt.bindNull(6)
            // The enum is stored by name and read back with valueOf, so renaming a constant makes
            // older rows fail to load with IllegalArgumentException.
            stmt.bindString(7, value.exerciseValueSource.name)
        }
    }

    private val __insertionAdapterOfTrainingPlanSyncInfo = object : EntityInsertionAdapter<TrainingPlanSyncInfo>(__db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `training_plans_sync_info` (`planCode`,`serializedDto`,`workerName`,`workType`) VALUES (?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: TrainingPlanSyncInfo) {
            stmt.bindString(1, value.planCode)
            value.serializedDto?.let { stmt.bindString(2, it) } ?: stmt.bindNull(2)
            stmt.bindString(3, value.workerName)
            // The Int widens to the INTEGER column without change.
            stmt.bindLong(4, value.workType.toLong())
        }
    }

    /**
     * The blocking read moves to Dispatchers.IO, so callers may suspend on any dispatcher; null
     * when the plan is absent.
     */
    override suspend fun getTrainingPlanByIdAsync(code: String): TrainingPlanWithWorkoutExercises? =
        withContext(Dispatchers.IO) { queryStoredRows(code)?.let(::toEntity) }

    /**
     * Each write to training_plans or workout_exercises sends Unit, and each signal re-runs the
     * query. distinctUntilChanged compares the raw row pair before decoding, so repeats are
     * dropped without decoding, as far as TrainingPlan's equals catches them; flowOn moves the
     * observer setup and every query to IO.
     */
    override fun getTrainingPlanById(code: String): Flow<TrainingPlanWithWorkoutExercises?> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(arrayOf("training_plans", "workout_exercises")) {
            override fun onInvalidated(tables: Set<String>) {
                // trySend never waits; after conflate the channel keeps only the newest signal, so
                // a burst of writes leads to one re-query.
                trySend(Unit)
            }
        }
        __db.invalidationTracker.addObserver(observer)
        // Makes the first collection emit the current plan without waiting for a write.
        trySend(Unit)
        // When the collector stops, the observer is removed so the tracker no longer holds it.
        awaitClose { __db.invalidationTracker.removeObserver(observer) }
    }.conflate().map { queryStoredRows(code) }.distinctUntilChanged().map { it?.let(::toEntity) }.flowOn(Dispatchers.IO)

    /**
     * Every stored code, or an empty list when there are none.
     */
    override fun getTrainingPlanCodes(): List<String> =
        query("SELECT `code` FROM `training_plans`") { it.getString(0) }

    override fun insertTrainingPlan(trainingPlan: TrainingPlan) {
        // Fails when the call inherits a suspending transaction's context without being inside
        // that transaction on this thread.
        __db.assertNotSuspendingTransaction()
        __db.runInTransaction { __insertionAdapterOfTrainingPlan.insert(trainingPlan) }
    }

    override fun deleteTrainingPlans(codes: List<String>) {
        __db.assertNotSuspendingTransaction()
        // One placeholder per code: ["A","B"] gives IN (?,?) with "A" bound at 1 and "B" at 2.
        val stmt = __db.compileStatement(
            "DELETE FROM `training_plans` WHERE `code` IN (${codes.joinToString(",") { "?" }})"
        )
        codes.forEachIndexed { index, code -> stmt.bindString(index + 1, code) }
        // Only plan rows go; the table has no foreign key, so their exercises stay until
        // WorkoutExerciseDAO.deleteExercises removes them.
        __db.runInTransaction { stmt.executeUpdateDelete() }
    }

    /**
     * Columns are found by name, so the order of SELECT * does not matter; a missing column
     * throws.
     */
    override fun getTrainingPlansSyncInfo(): List<TrainingPlanSyncInfo> =
        query("SELECT * FROM `training_plans_sync_info`") { cursor ->
            TrainingPlanSyncInfo(
                planCode = cursor.getString(cursor.getColumnIndexOrThrow("planCode")),
                serializedDto = cursor.getStringOrNull(cursor.getColumnIndexOrThrow("serializedDto")),
                workerName = cursor.getString(cursor.getColumnIndexOrThrow("workerName")),
                workType = cursor.getInt(cursor.getColumnIndexOrThrow("workType")),
            )
        }

    override fun insertTrainingPlanSyncInfo(syncInfo: TrainingPlanSyncInfo) {
        __db.assertNotSuspendingTransaction()
        // planCode is the key, so a plan keeps only its latest pending change.
        __db.runInTransaction { __insertionAdapterOfTrainingPlanSyncInfo.insert(syncInfo) }
    }

    /** The plan's row with the JSON of its exercises, in their order. */
    private fun queryStoredRows(code: String): Pair<TrainingPlan, List<String>>? = __db.runInTransaction<Pair<TrainingPlan, List<String>>?> {
        // Both reads share one transaction, so the plan row and its exercises come from the same
        // state; code is the primary key, so at most one row comes back, and none gives null
        // without reading exercises.
        query("SELECT * FROM `training_plans` WHERE `code` = ?", code) { cursor ->
            TrainingPlan(
                code = cursor.getString(cursor.getColumnIndexOrThrow("code")),
                label = cursor.getString(cursor.getColumnIndexOrThrow("label")),
                createdAt = cursor.getString(cursor.getColumnIndexOrThrow("createdAt")),
                updatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updatedAt")),
                type = cursor.getString(cursor.getColumnIndexOrThrow("type")),
                imageUrl = cursor.getStringOrNull(cursor.getColumnIndexOrThrow("imageUrl")),
                exerciseValueSource = ExerciseValueSource.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("exerciseValueSource"))),
            )
        }.firstOrNull()?.let { trainingPlan ->
            trainingPlan to query(
                "SELECT `exercise` FROM `workout_exercises` WHERE `trainingPlanCode` = ? ORDER BY `position`", code
            ) { it.getString(0) }
        }
    }

    /**
     * Decoding throws when a stored JSON string does not match AdvancedWorkoutsExercise.
     */
    private fun toEntity(rows: Pair<TrainingPlan, List<String>>) =
        TrainingPlanWithWorkoutExercises(rows.first, rows.second.map(__workoutExerciseConverter::toExercise))

    private fun <T> query(sql: String, vararg args: String, read: (Cursor) -> T): List<T> {
        // The statement comes from Room's pool sized to the argument count and must be released,
        // which the finally block does.
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        // Every argument is bound as text at 1-based positions, matching the ? marks in order.
        args.forEachIndexed { index, arg -> statement.bindString(index + 1, arg) }
        __db.assertNotSuspendingTransaction()
        val cursor = __db.query(statement)
        try {
            // Reads by position: a 3-row cursor gives read results for positions 0, 1 and 2; an
            // empty cursor gives an empty list.
            return List(cursor.count) { cursor.moveToPosition(it); read(cursor) }
        } finally {
            // Runs even when read throws.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Lets nullable columns come back as Kotlin null instead of relying on getString for a NULL
     * cell.
     */
    private fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
}
