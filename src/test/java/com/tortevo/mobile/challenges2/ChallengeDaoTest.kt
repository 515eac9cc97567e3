/*
 * Stores challenges through the app's Room DAO and reads them back through the active,
 * past-participated and single-challenge queries. Writes and reads go through a helper that runs
 * them on a separate thread. At time 1000 four challenges are set up so that each query has one
 * match and one boundary case.
 */
package com.tortevo.mobile.challenges2

import com.tortevo.mobile.challenges2.model.ActivityType
import com.tortevo.mobile.challenges2.model.Challenge
import com.tortevo.mobile.challenges2.model.ExternalDevice
import com.tortevo.mobile.challenges2.model.GoalGranularity
import com.tortevo.mobile.challenges2.model.UserStats
import com.tortevo.mobile.core.TortevoApplication
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChallengeDaoTest {

    /**
     * Taken from the app's own dependency graph, so the test uses the same database the app uses.
     */
    private val dao = TortevoApplication.getComponent().challengeDao()

    /** The app reads its database off the main thread, which Room requires. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Fills every other constructor argument with fixed values, so challenges differ only in id,
     * end time, own stats and name.
     */
    private fun challenge(id: Long, endTime: Long, myStats: UserStats?, name: String = "Challenge $id") = Challenge(
        id, name, ActivityType.RUNNING, "all", "short", "long", "long text", "rules", "rules text", 100L, endTime,
        42.5, "km", GoalGranularity.WEEKLY, null, 12.25, 30, 7, false, true, listOf(ExternalDevice()), myStats,
        null, "https://example.org/w.png", true, false, true,
    )

    @Test
    fun savesReplacingByIdAndListsActivePastParticipatedAndOne() {
        val now = 1000L
        offMain {
            // With now at 1000: challenge 1 ends later; 2 has ended and has stats; 3 has ended but
            // has no stats; 4 ends exactly at now and has stats.
            dao.saveAll(listOf(challenge(1, 2000, null), challenge(2, 500, UserStats()), challenge(3, 500, null), challenge(4, now, UserStats())))
            // Saving id 1 again replaces the row, and from here on challenge 1 carries a new name
            // and stats.
            dao.save(challenge(1, 2000, UserStats(), name = "Renamed"))
        }

        // Only 1 is active. Challenge 4, ending exactly at now, is neither active nor past, so
        // both bounds are strict.
        assertEquals(listOf(1L), offMain { dao.getActiveChallenges(now) }.map { it.id })
        // Only 2 counts as past-participated, because 3 has no stats of the member's own.
        assertEquals(listOf(2L), offMain { dao.getPastParticipatedChallenges(now) }.map { it.id })
        val one = offMain { dao.getChallenge(1) }!!
        assertNotNull(one.myStats)
        assertEquals(1, one.externalDevices?.size)
        // Own stats and the device list are nulled on both sides, so the rest is compared by
        // data-class equality. They were checked separately above.
        assertEquals(challenge(1, 2000, null, name = "Renamed").copy(externalDevices = null), one.copy(myStats = null, externalDevices = null))
        assertNull(offMain { dao.getChallenge(9) })
    }
}
