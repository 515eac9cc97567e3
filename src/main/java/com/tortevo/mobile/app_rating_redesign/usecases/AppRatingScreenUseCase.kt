package com.tortevo.mobile.app_rating_redesign.usecases

/** When the member is asked to rate the app. */
class AppRatingScreenUseCase
