package com.tortevo.mobile.advanced_workouts.landing.adapter

import com.tortevo.mobile.advanced_workouts.training_plans.list.view.TemplateListItemRoundedView

/**
 * What the user does on a plan's card.
 */
interface IAdvancedWorkoutsTemplateListItemActionsListener {
    fun onSelect(view: TemplateListItemRoundedView)
}
