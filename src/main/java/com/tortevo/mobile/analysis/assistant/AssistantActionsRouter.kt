package com.tortevo.mobile.analysis.assistant

import android.app.Activity
import com.tortevo.mobile.analysis.metabolic.AnalysisMetabolicActivity
import com.tortevo.mobile.analysis.muscle_imbalance.AnalysisMuscleImbalanceActivity
import com.tortevo.mobile.analysis.overview.AnalysisOverviewActivity

/** Opens the screen that an action of the assistant's advice names; an unknown action opens none. */
object AssistantActionsRouter {
    fun routeByAction(activity: Activity, action: String) {
        val intent = when (action) {
            "BIO_AGE" -> AnalysisOverviewActivity.createIntent(activity)
            "METABOLIC" -> AnalysisMetabolicActivity.createIntent(activity)
            "MUSCLE_IMBALANCE" -> AnalysisMuscleImbalanceActivity.createIntent(activity)
            else -> return
        }
        activity.startActivity(intent)
    }
}
