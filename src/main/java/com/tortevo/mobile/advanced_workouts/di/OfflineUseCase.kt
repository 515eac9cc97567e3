package com.tortevo.mobile.advanced_workouts.di

import javax.inject.Qualifier

/** Marks the use case that works on the local database alone. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OfflineUseCase
