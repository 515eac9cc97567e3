package com.tortevo.mobile.rate_club_visit.usecases

/** The visit that the member is asked to rate. */
interface IRateClubVisitUseCaseV3
