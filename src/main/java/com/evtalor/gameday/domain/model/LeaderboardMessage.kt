package com.evtalor.gameday.domain.model

/** What the member shares of a challenge result: the text for the other app. */
data class LeaderboardMessage(val text: String)
