package com.tortevo.mobile.core.api.qualifiers

import javax.inject.Qualifier

/** Marks the base URL of the mobile API. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileApiUrl
