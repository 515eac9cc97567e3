/*
 * Receives a tap on the weight recommendation's button.
 */
package com.tortevo.mobile.advanced_workouts.list.listeners

interface IWeightRecommendationActionListener {
    fun onButtonClicked()
}
