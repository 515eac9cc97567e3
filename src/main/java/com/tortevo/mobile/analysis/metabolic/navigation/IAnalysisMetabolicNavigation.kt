package com.tortevo.mobile.analysis.metabolic.navigation

/** Where the metabolic analysis leads. */
interface IAnalysisMetabolicNavigation {
    /** Opens the screen that an assistant [action] names. */
    fun goToScreenByAction(action: String)

    fun goToDetails()

    fun goToMetabolicInfoScreen()

    fun goToMetabolicAgeGraph()
}
