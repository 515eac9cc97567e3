package com.tortevo.mobile.core.api.qualifiers

import javax.inject.Qualifier

/** Marks the HTTP client that sends the signed-in member's credentials. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizableHttpClient
