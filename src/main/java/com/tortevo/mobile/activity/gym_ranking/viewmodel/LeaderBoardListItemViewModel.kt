package com.tortevo.mobile.activity.gym_ranking.viewmodel

import androidx.annotation.ColorRes

/**
 * One member's row of the gym ranking. The initials stand in for a missing picture;
 * [backgroundColor] is a colour resource.
 */
class LeaderBoardListItemViewModel(
    val rank: String,
    val name: String,
    val points: String,
    val imageUrl: String,
    val abbreviationText: String,
    val isAbbreviationVisible: Boolean,
    val incognitoText: String,
    val isIncognitoVisible: Boolean,
    @ColorRes val backgroundColor: Int,
)
