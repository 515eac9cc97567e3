package com.tortevo.mobile.chekin.usecases

/** Whether the club check-in has been shown. */
interface IClubCheckInDisplayedUseCase
