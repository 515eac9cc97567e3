package com.tortevo.mobile.dashboard.usecases

/** What the app does once the member has signed out. */
interface IAfterSignOutUseCase
