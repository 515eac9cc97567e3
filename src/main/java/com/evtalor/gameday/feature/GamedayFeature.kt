package com.evtalor.gameday.feature

/** The club's gameday: the web page of its challenges and leaderboards. */
data class GamedayFeature(val url: String)
