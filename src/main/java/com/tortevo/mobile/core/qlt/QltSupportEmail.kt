package com.tortevo.mobile.core.qlt

import javax.inject.Qualifier

/** Marks the support e-mail address of the partner program. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QltSupportEmail
