package com.tortevo.mobile.dashboard3.screen.usecase

/** The home screen's data. */
interface IDashboard3UseCase
