package com.tortevo.mobile.rate_club_visit.navigation

/** Opens the rating of a club visit. */
interface IRateClubVisitFeatureNavigation
