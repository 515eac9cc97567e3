package com.tortevo.mobile.inject.scopes

import javax.inject.Scope

/** One instance per screen: the objects of one activity's or fragment's component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
