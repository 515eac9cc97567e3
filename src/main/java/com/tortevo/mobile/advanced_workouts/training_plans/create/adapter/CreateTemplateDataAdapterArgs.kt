/*
 * The plan name for the editor's label field, with its flow type.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create.adapter

data class CreateTemplateDataAdapterArgs(val templateName: String, val flowType: Int)
