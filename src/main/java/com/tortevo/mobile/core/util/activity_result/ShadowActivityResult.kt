package com.tortevo.mobile.core.util.activity_result

import javax.inject.Inject

/** Where the use cases that start a screen for its result get that result. */
class ShadowActivityResult @Inject constructor()
