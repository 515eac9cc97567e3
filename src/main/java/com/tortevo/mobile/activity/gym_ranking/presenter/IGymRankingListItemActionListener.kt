package com.tortevo.mobile.activity.gym_ranking.presenter

/** Actions on one row of the gym ranking. */
interface IGymRankingListItemActionListener {
    fun onUserClick()
}
