package com.evtalor.wlp.check_in

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.evtalor.wlp.check_in.data.local.LastCheckInRepository
import com.evtalor.wlp.check_in.data.model.CheckInResult
import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature
import com.evtalor.wlp.check_in.domain.usecase.CheckInTicketExpirationUseCase_Factory
import com.evtalor.wlp.check_in.domain.usecase.GetLatestCheckInUseCase
import com.evtalor.wlp.check_in.domain.usecase.TrackAnalyticsScreenUseCase
import com.evtalor.wlp.check_in.domain.usecase.RegisterCheckInFeedbackEventUseCase
import com.evtalor.wlp.check_in.presentation.CheckInActivity
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketBootstrapper_Factory
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketExecutor_Factory
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketReducer
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketStore
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketStoreFactory
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.stub.StubServer
import com.tortevo.stub.camera.Scene
import com.tortevo.stub.camera.StandInCamera
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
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
class CheckInActivityTest {

    /** Effects run on the main thread, as in the app: the camera's results come from its own thread. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    /**
     * One app component per test instance; the tests use it for stored credentials and for the
     * ticket store's parts.
     */
    private val component = TortevoApplication.getComponent()

    @Before
    fun start() {
        StubServer.start()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun pointAway() {
        StandInCamera.scene = null
    }

    /** Runs the main thread and its clock while the camera delivers frames, until [text] shows. */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 60_000
        // Polls the semantics tree by substring every 20 ms; if the text never shows within 60 s,
        // assertExists below fails and names it.
        while (compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        compose.onNodeWithText(text, substring = true).assertExists()
    }

    @Test
    fun theClubsCodeChecksTheMemberInAndOpensTheTicketWhichBackCloses() {
        val scenario = ActivityScenario.launch(CheckInActivity::class.java)
        StandInCamera.scene = Scene("CLUB-4711")
        waitFor("Riverside Fitness")

        // The stub server records each call as "METHOD path"; no credentials are set in this test,
        // yet the post must go to member-1.
        assertTrue("POST /check-in/api/v1/exercisers/member-1/check-ins" in StubServer.requests())
        compose.onNodeWithText("Alex Miller").assertExists()
        compose.onNodeWithText("Main St 1, 12345 Springfield").assertExists()
        compose.onNodeWithText("Your first visit here", substring = true).assertExists()
        compose.onNodeWithText("AM").assertExists()

        compose.onNodeWithContentDescription("Back").performClick()
        // Lets the click, and the finish it triggers, run before the activity is checked.
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun aRefusedCheckInIsShownAndTheSameCodeIsNotSentAgain() {
        // Stored before launch, so the screen checks in as member-2, whose check-in the stub
        // refuses with the message awaited below.
        component.credentialsPreference().set(UserCredentials(uuid = "member-2"))
        ActivityScenario.launch(CheckInActivity::class.java)
        StandInCamera.scene = Scene("CLUB-4711")
        waitFor("Your membership is not active.")
        // Keeps pumping for about 400 ms with the code still in view, so the camera goes on
        // reading it; a single POST shows the repeated reads were not sent.
        repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals(1, StubServer.requests().count { it.startsWith("POST /check-in") })
    }

    @Test
    fun theTicketClosesOnResumeOnceItHasExpired() {
        val repository = LastCheckInRepository()
        // The cast throws ClassCastException if the feature under this ID is of another type.
        val feature = component.featureRepository().findFeatureById(WlpCheckInFeature.ID) as WlpCheckInFeature
        // Shared by the bootstrapper and the expiration use case, so both read the check-in time
        // written into repository.
        val latest = { GetLatestCheckInUseCase(repository) }
        val store = CheckInTicketStoreFactory(
            component.storeFactory(),
            CheckInTicketBootstrapper_Factory.create(latest, { RegisterCheckInFeedbackEventUseCase(component.analyticsTracker()) },
                { TrackAnalyticsScreenUseCase(component.analyticsTracker()) }, component::userProfileRepository)::get,
            CheckInTicketExecutor_Factory.create(CheckInTicketExpirationUseCase_Factory.create({ feature }, component::systemUtils, latest)) { feature }::get,
            CheckInTicketReducer(component.localisationUseCase(), component.systemUtils()),
        )
        val now = System.currentTimeMillis()
        val labels = mutableListOf<CheckInTicketStore.Label>()
        fun resumeTicketOf(minutesAgo: Long): List<CheckInTicketStore.Label> {
            repository.lastCheckIn = CheckInResult(now - TimeUnit.MINUTES.toMillis(minutesAgo), "Alex", "Miller")
            labels.clear()
            val ticket = store.create()
            // Unconfined starts collecting at once on this thread, so labels emitted while accept
            // runs are caught.
            CoroutineScope(Dispatchers.Unconfined).launch { ticket.labels.collect { labels += it } }
            ticket.accept(CheckInTicketStore.Intent.ScreenResumed)
            // Runs work that the store posted to the main looper before the labels are read.
            ShadowLooper.idleMainLooper()
            return labels.toList()
        }

        // The boundary is inclusive: with a validity of 30 minutes, a check-in 29 minutes ago
        // gives no label and one 30 minutes ago gives Finish. Both are measured from the same now.
        assertEquals(emptyList<CheckInTicketStore.Label>(), resumeTicketOf(feature.ticketValidityMinutes - 1))
        assertEquals(listOf(CheckInTicketStore.Label.Finish), resumeTicketOf(feature.ticketValidityMinutes))
    }
}
