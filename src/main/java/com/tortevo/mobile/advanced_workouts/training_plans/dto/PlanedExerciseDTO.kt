package com.tortevo.mobile.advanced_workouts.training_plans.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One planned exercise of a workout plan, as the workout-plans API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PlanedExerciseDTO
