package com.tortevo.mobile.advanced_workouts.training_plans.list.converter

import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanDTO
import javax.inject.Inject

/**
 * The workout plans from the server as the app keeps them.
 */
class TrainingPlansDTOConverter @Inject constructor(
    private val converter: TrainingPlanDTOConverter
) {
    fun convert(dtos: List<TrainingPlanDTO>) = dtos.map(converter::convert)
}
