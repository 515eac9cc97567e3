/*
 * Decides whether a completed exercise still counts as syncing: it must be stored only locally and
 * have been completed less than a minute before the given time. The completedAt string is parsed,
 * reformatted by getUtcTime, and then parsed again for the comparison.
 */
package com.tortevo.mobile.advanced_workouts.utils

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExerciseDatabase
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

object ExerciseSyncInfoUtil {
    private const val THRESHOLD_MINUTES = 1L

    fun isSyncingExercise(currentTimeMillis: Long, workout: AdvancedWorkoutsExerciseDatabase): Boolean {
        val utcTime = getUtcTime(workout.completedAt)
        return (isSyncingTime(currentTimeMillis, utcTime) && workout.isLocal)
    }

    private fun isSyncingTime(currentTimeMillis: Long, completedAt: String): Boolean {
        val utcTimeThreshold = ISO8601DateFormatter.parse(completedAt).time + TimeUnit.MINUTES.toMillis(THRESHOLD_MINUTES)
        // The bound is strict. A completion at 10:00:00 gives a threshold of 10:01:00, so 10:00:59
        // counts as syncing but 10:01:00 does not.
        return currentTimeMillis < utcTimeThreshold
    }

    private fun getUtcTime(utcTimeFormatted: String): String {
        // Parses the timestamp and formats it back through ISO8601DateFormatter.
        val utcTime = ISO8601DateFormatter.parse(utcTimeFormatted).time
        return ISO8601DateFormatter.format(Date(utcTime))
    }
}
