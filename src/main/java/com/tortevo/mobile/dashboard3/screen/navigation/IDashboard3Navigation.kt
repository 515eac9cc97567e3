package com.tortevo.mobile.dashboard3.screen.navigation

/** Where the home screen leads. */
interface IDashboard3Navigation
