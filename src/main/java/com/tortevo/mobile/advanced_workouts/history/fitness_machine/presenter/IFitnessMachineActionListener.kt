/*
 * Receives the code of the chart label whose toggle the user tapped.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter

interface IFitnessMachineActionListener {
    fun onLabelSelected(code: String)
}
