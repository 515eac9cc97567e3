package com.tortevo.mobile.core.permissions.qualifier

import javax.inject.Qualifier

/** Marks what belongs to the camera permission. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Camera
