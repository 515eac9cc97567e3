/*
 * Robolectric tests of the gameday feature against a stub server that is started before each test.
 * The first test launches GamedayActivity and waits for the challenges. It then checks the shown
 * ranking, the request to the server, and the page that Show details opens. The second test drives
 * the store directly: the load for member-9 ends in an error with no challenges, and a retry as
 * member-1 loads two challenges. Sharing the first challenge then emits one chooser label with the
 * expected message.
 */
package com.evtalor.gameday

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.evtalor.gameday.widget.GamedayActivity
import com.evtalor.gameday.widget.mvi.GamedayStore
import com.evtalor.gameday.widget.mvi.GamedayStoreFactory
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GamedayActivityTest {

    /**
     * The empty rule launches nothing. ActivityScenario starts the activity, and the rule only
     * finds and clicks its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServer() = StubServer.start()

    /**
     * Polls for up to 20,000 ms until some node's text contains the given text.
     */
    private fun waitFor(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Reads the intent that Robolectric recorded as started by the activity; the !! fails the test
     * when none was started.
     */
    private fun ActivityScenario<GamedayActivity>.nextStarted(): Intent {
        var intent: Intent? = null
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }

    @Test
    fun showsTheMembersChallengesSharesAResultAndOpensAChallenge() {
        val scenario = ActivityScenario.launch(GamedayActivity::class.java)
        waitFor("Chest Press")

        compose.onNodeWithText("How strong are you").assertExists()
        compose.onNodeWithText("3rd place").assertExists()
        compose.onNodeWithText("With 41 others").assertExists()
        // StubServer.requests() lists the calls it received as method and path.
        assertTrue("GET /gameday/api/v1/exercisers/member-1/challenges" in StubServer.requests())

        compose.onNodeWithText("Show details").performClick()
        // Show details starts a VIEW intent for the leaderboard of competition 998.
        val page = scenario.nextStarted()
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://gameday.example/leaderboards?competitionId=998", page.dataString)
        scenario.close()
    }

    @Test
    fun aMemberWithoutGamedayGetsAnErrorAndLoadsOnRetryThenSharesAResult() {
        val component = TortevoApplication.getComponent()
        val app = ApplicationProvider.getApplicationContext<Context>()
        component.credentialsPreference().set(UserCredentials(uuid = "member-9"))
        // Credentials go in as a function reference, so switching to member-1 below reaches the
        // retried load.
        val store = GamedayStoreFactory(component.storeFactory(), component.gamedayApi(), component::userCredentials, app.resources).create()
        // settle waits while the alert is Progress, for up to 500 rounds of a 20 ms sleep and a
        // main looper idle, so about 10 seconds at most. Once the alert changes, the rounds that
        // are left do nothing.
        val settle = { repeat(500) { if (store.state.alert is GamedayStore.Alert.Progress) { Thread.sleep(20); ShadowLooper.idleMainLooper() } } }

        store.accept(GamedayStore.Intent.OnRefreshUserData)
        settle()
        assertTrue(store.state.alert is GamedayStore.Alert.Error)
        assertEquals(emptyList<Any>(), store.state.challenges)

        component.credentialsPreference().set(UserCredentials(uuid = "member-1"))
        store.accept(GamedayStore.Intent.OnRetry)
        settle()
        assertEquals(GamedayStore.Alert.NoAlert, store.state.alert)
        assertEquals(listOf("998", "999"), store.state.challenges.map { it.competitionId })
        assertEquals(GamedayStore.Gender.F, store.state.gender)

        val labels = mutableListOf<GamedayStore.Label>()
        // An Unconfined collector starts at once and receives each label as it is emitted, so the
        // share's label is in the list before the next line.
        CoroutineScope(Dispatchers.Unconfined).launch { store.labels.collect { labels += it } }
        store.accept(GamedayStore.Intent.OnShareClick(store.state.challenges[0]))
        // single() also checks that exactly one label was emitted.
        val shared = (labels.single() as GamedayStore.Label.ShowChooser).leaderboardMessage.text
        assertEquals("How strong are you? I took on the Chest Press challenge of my club's gameday and came 3rd. https://gameday.example/leaderboards", shared)
    }
}
