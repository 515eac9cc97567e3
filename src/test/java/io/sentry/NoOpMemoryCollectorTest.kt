/*
 * Checks that the shared no-op collector, seen as an IMemoryCollector, returns null from collect.
 */
package io.sentry

import org.junit.Assert.assertNull
import org.junit.Test

class NoOpMemoryCollectorTest {

    @Test
    fun theSharedCollectorOfSentrysTypeCollectsNothing() {
        val collector: IMemoryCollector = NoOpMemoryCollector.getInstance()

        assertNull(collector.collect())
    }
}
