package com.tortevo.mobile.inject.modules

import android.app.Activity

/** Base of the modules that wire one activity's screen; A is that activity. */
abstract class BaseActivityFeatureModule<A : Activity>
