package com.tortevo.mobile.advanced_workouts.training_plans.details.view

import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.training_plans.details.adapter.TrainingPlansDetailsListAdapter
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2

/**
 * The line between two exercises of a plan's details.
 */
class DividerView :
    BaseDataView2<Unit, Unit>(R.layout.view_training_plan_details_divider),
    IItemView<TrainingPlansDetailsListAdapter.Divider, Unit>
