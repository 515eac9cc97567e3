package com.tortevo.mobile.analysis.muscle_imbalance.presenter

/** Actions on a muscle-pair row. */
interface IAnalysisMuscleImbalanceItemViewListener {
    /** Opens the machine exercise that tests the row's muscles. */
    fun openMachineExercise()
}
