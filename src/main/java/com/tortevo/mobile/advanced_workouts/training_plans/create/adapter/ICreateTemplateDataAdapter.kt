package com.tortevo.mobile.advanced_workouts.training_plans.create.adapter

/** Shows the plan's name on the create-template screen. */
interface ICreateTemplateDataAdapter {
    fun setData(args: CreateTemplateDataAdapterArgs)
}
