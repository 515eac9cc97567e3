package com.tortevo.mobile

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [block] gives a value (at most 30 s), while the app's background calls finish. */
fun <T : Any> waitFor(block: () -> T?): T {
    repeat(1200) {
        ShadowLooper.idleMainLooper()
        block()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}
