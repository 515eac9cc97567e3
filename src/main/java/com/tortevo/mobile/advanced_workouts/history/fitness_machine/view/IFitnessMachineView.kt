/*
 * A marker type for the fitness-machine view; it declares no members.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine.view

interface IFitnessMachineView
