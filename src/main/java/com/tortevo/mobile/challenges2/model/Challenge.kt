package com.tortevo.mobile.challenges2.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A challenge of the club, as kept on the device; times are milliseconds since the epoch. */
@Entity(tableName = "challenge")
data class Challenge(
    @PrimaryKey val id: Long,
    val name: String?,
    val activityType: ActivityType?,
    val allowedWorkoutCategoriesScope: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val longDescriptionHtmlStripped: String?,
    val rulesDescription: String?,
    val rulesDescriptionHtmlStripped: String?,
    val startTime: Long,
    val endTime: Long,
    val goal: Double,
    val unit: String?,
    val recommendedGoalGranularity: GoalGranularity?,
    val dailyMaxCredit: Double?,
    val totalProgress: Double,
    val totalParticipants: Int,
    val totalGroupedRanks: Int,
    val finished: Boolean,
    val hasPrize: Boolean,
    @ColumnInfo(name = "externalDevicesDetails") val externalDevices: List<ExternalDevice>?,
    val myStats: UserStats?,
    val dynamicFields: List<DynamicField>?,
    val widgetImageUrl: String?,
    val includeManualWorkouts: Boolean,
    val includeFitnessMachineWorkouts: Boolean,
    val includeHeartRateMonitorWorkouts: Boolean,
)
