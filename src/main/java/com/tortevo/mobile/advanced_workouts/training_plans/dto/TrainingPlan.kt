package com.tortevo.mobile.advanced_workouts.training_plans.dto

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A workout plan without its exercises, as the app keeps it: type is one of the TYPE_ constants of
 * TrainingPlanWithExercises, createdAt and updatedAt are ISO-8601 times, and exerciseValueSource
 * tells whether the plan's training weights are predicted. A new plan has an empty code until the
 * server gives it one.
 */
@Parcelize
@Entity(tableName = "training_plans")
data class TrainingPlan(
    @PrimaryKey
    @ColumnInfo(name = "code")
    val code: String = "",
    @ColumnInfo(name = "label")
    val label: String = "",
    @ColumnInfo(name = "createdAt")
    val createdAt: String = "",
    @ColumnInfo(name = "updatedAt")
    val updatedAt: String = "",
    @ColumnInfo(name = "type")
    val type: String = TrainingPlanWithExercises.TYPE_OWN,
    @ColumnInfo(name = "imageUrl")
    val imageUrl: String? = null,
    @ColumnInfo(name = "exerciseValueSource")
    val exerciseValueSource: ExerciseValueSource = ExerciseValueSource.DEFAULT
) : Parcelable
