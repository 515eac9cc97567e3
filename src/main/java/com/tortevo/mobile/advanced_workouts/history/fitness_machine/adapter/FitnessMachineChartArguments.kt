/*
 * Carries the exercise to chart and the labels whose lines may be drawn.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise

class FitnessMachineChartArguments(
    val exercise: AdvancedWorkoutsExercise,
    val selectedLabels: List<ChartLabelItem>
)
