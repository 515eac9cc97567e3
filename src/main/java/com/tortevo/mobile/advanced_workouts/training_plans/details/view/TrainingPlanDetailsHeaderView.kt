/*
 * Puts the header view model's ready-made texts into the header layout's text views, and shows or
 * hides the activity-points block according to showActivityPoints.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.details.view

import android.view.View
import android.widget.TextView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.training_plans.details.viewmodel.TrainingPlanDetailsHeaderViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2

/**
 * The head row of a plan's details.
 */
class TrainingPlanDetailsHeaderView :
    BaseDataView2<TrainingPlanDetailsHeaderViewModel, Unit>(R.layout.view_training_plan_details_header),
    IItemView<TrainingPlanWithExercises, TrainingPlanDetailsHeaderViewModel> {

    /**
     * The views are looked up again on every call, so binding new data to the same view simply
     * overwrites the earlier texts and visibility.
     */
    override fun displayData(data: TrainingPlanDetailsHeaderViewModel) {
        super.displayData(data)
        rootView.findViewById<TextView>(R.id.title).text = data.title
        rootView.findViewById<TextView>(R.id.calories).text = data.calories
        rootView.findViewById<TextView>(R.id.exercises_count).text = data.exercisesCount
        rootView.findViewById<TextView>(R.id.activity_points).text = data.activityPoints
        // GONE is used rather than INVISIBLE, so a hidden activity-points block also gives up its
        // space in the row.
        rootView.findViewById<View>(R.id.activity_points_container).visibility =
            if (data.showActivityPoints) View.VISIBLE else View.GONE
    }
}
