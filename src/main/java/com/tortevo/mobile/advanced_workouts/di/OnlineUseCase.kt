package com.tortevo.mobile.advanced_workouts.di

import javax.inject.Qualifier

/** Marks the use case that works on the server's data. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OnlineUseCase
