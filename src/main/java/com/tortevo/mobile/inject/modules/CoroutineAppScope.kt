package com.tortevo.mobile.inject.modules

import javax.inject.Qualifier

/** Marks the application-wide coroutine scope, which lives as long as the app. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineAppScope
