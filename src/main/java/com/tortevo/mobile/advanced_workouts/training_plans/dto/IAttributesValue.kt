package com.tortevo.mobile.advanced_workouts.training_plans.dto

/**
 * The values of one exercise of a workout: one set of simple values or a list of sets.
 */
interface IAttributesValue
