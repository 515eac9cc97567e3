package com.tortevo.mobile.advanced_workouts.client.dto

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.tortevo.mobile.advanced_workouts.training_plans.dto.IAttributesValue

/**
 * The values of one exercise, or of one set, under the attribute keys of the workouts API; values
 * that are null are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SubmitSimpleAttributeDTO(
    @JsonProperty("reps") val reps: IValueAttributeDTO?,
    @JsonProperty("weight") val weight: IValueAttributeDTO?,
    @JsonProperty("duration") val duration: IValueAttributeDTO?,
    @JsonProperty("distance") val distance: IValueAttributeDTO?,
    @JsonProperty("calories") val calories: IValueAttributeDTO?,
    @JsonProperty("average_heart_rate") val averageHeartRate: IValueAttributeDTO? = null,
    @JsonProperty("average_pace") val averagePace: IValueAttributeDTO? = null,
    @JsonProperty("average_incline") val averageIncline: IValueAttributeDTO? = null,
    @JsonProperty("max_heart_rate") val maxHeartRate: IValueAttributeDTO? = null,
    @JsonProperty("points") val points: IValueAttributeDTO? = null,
    @JsonProperty("points_label") val pointsLabel: IValueAttributeDTO? = null,
    @JsonProperty("heart_rate_in_zones") val heartRateInZones: HeartRateInZonesDTO? = null,
    @JsonProperty("heart_rate_history") val heartRateHistory: HeartRateHistoryDTO? = null,
    @JsonProperty("incline_history") val inclineHistory: InclineHistoryDTO? = null,
    @JsonProperty("speed_history") val speedHistory: SpeedHistoryDTO? = null,
    @JsonProperty("distance_history") val distanceHistory: DistanceHistoryDTO? = null,
    @JsonProperty("activity_points") val activityPoints: IValueAttributeDTO? = null,
    @JsonProperty("matrix_sprint8") val matrixSprint8: MatrixSprint8DTO? = null,
    @JsonProperty("recovery_time") val recoveryTime: IValueAttributeDTO? = null,
    @JsonIgnore val attributesFilledList: List<String> = emptyList()
) : IAttributesValue
