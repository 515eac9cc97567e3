/*
 * Tests the weight recommendation flow for training plans against the stub server. Plan p-2 is
 * loaded into the local store before each test. Two tests open the screen with a plan code and
 * watch its result: a copy calculated with predicted weights, or an error dialog that leaves
 * without success. The third drives the view model directly and collects its labels on a
 * main-thread scope to test the exit confirmation. The helper idleUntil runs the main looper
 * because the work ends on it. The @After step closes every opened screen and cancels the
 * collector.
 */
package com.tortevo.mobile.advanced_workouts.training_plans

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivity
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationArgs
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Alert as CalculateWeightRecommendationStoreAlert
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Intent
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStore.Label
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.calculateWeightRecommendationViewModel
import com.tortevo.mobile.inject.getTrainingPlanByCodeUseCase
import com.tortevo.mobile.inject.refreshTrainingPlanUseCase
import com.tortevo.stub.StubServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalculateWeightRecommendationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read on each use, so the component is taken from the application of the current test.
     */
    private val component get() = TortevoApplication.getComponent()

    @Before
    fun loadPlan() {
        StubServer.start()
        // Fetches p-2 from the stub into local storage and throws if that fails, so the tests
        // start with the source plan present.
        runBlocking { component.refreshTrainingPlanUseCase()("p-2").getOrThrow() }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Tries at most 1000 times, about 10 s plus the looper work, and does not fail by itself.
        repeat(1000) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Label collection runs on this scope and is cancelled in close().
     */
    private val collecting = MainScope()

    /** Each screen goes at the end, so that its composition does not outlive the test. */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        collecting.cancel()
    }

    /**
     * Each controller is recorded so that close() can tear it down after the test.
     */
    private fun open(args: CalculateWeightRecommendationArgs): Activity = Robolectric.buildActivity(
        CalculateWeightRecommendationActivity::class.java,
        CalculateWeightRecommendationActivity.createIntent(ApplicationProvider.getApplicationContext(), args)
    ).also { opened += it }.setup().get()

    /**
     * Finds a plan in the stub's data by code, and throws if there is none.
     */
    private fun serverPlan(code: String) = StubServer.data("advanced_workouts")["plans"].first { it["code"].asText() == code }

    @Test
    fun copyingAPlanCalculatesTheCopysWeightsAndLeavesWithItsCode() {
        val activity = open(CalculateWeightRecommendationArgs.TrainingPlanIdArg("p-2"))
        // Opening with a plan code is expected to create the copy and finish by itself, with no
        // user input.
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val code = shadowOf(activity).resultIntent.getStringExtra(CalculateWeightRecommendationActivity.EXTRA_TRAINING_PLAN_CODE)!!
        // The copy gets the next free code after the stub's p-1 and p-2.
        assertEquals("p-3", code)
        // The copy's exercise values are marked as predicted on the server, and the local copy is
        // expected to agree.
        assertEquals("PREDICTION", serverPlan(code)["exerciseValueSource"].asText())
        val stored = runBlocking { component.getTrainingPlanByCodeUseCase()(code).getOrThrow() }!!
        assertEquals(ExerciseValueSource.PREDICTION, stored.trainingPlan.exerciseValueSource)
        assertEquals(listOf("Squat", "Chest press"), stored.planedExercises.map { it.label })
    }

    @Test
    fun aFailedCalculationShowsTheErrorAndItsDismissalLeavesWithoutSuccess() {
        // p-404 does not exist, so the calculation is expected to fail.
        val activity = open(CalculateWeightRecommendationArgs.TrainingPlanIdArg("p-404"))

        compose.waitUntil(60_000) {
            // Searches the unmerged tree so the text is found inside the dialog's own nodes.
            compose.onAllNodesWithText("The training weights could not be calculated. Please try again.", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("OK").performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent.getStringExtra(CalculateWeightRecommendationActivity.EXTRA_TRAINING_PLAN_CODE))
    }

    @Test
    fun backAsksFirstAndConfirmingDeletesTheCopyThatWasCreated() {
        // The view model is used without a screen, so its state and labels can be read directly.
        val viewModel = component.calculateWeightRecommendationViewModel()
        val labels = mutableListOf<Label>()
        collecting.launch { viewModel.labels.collect { labels += it } }
        viewModel.accept(Intent.LaunchArgTrainingPlanId(trainingPlanCode = "p-2"))
        // Waits until the copy of p-2 has been created and its code is in the state.
        idleUntil { viewModel.state.value.trainingPlanCode != null }

        // Back only raises the exit confirmation alert. Cancelling clears it again.
        viewModel.accept(Intent.OnBackPressed)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CalculateWeightRecommendationStoreAlert.ExitConfirmation, viewModel.state.value.alert)
        viewModel.accept(Intent.CancelExit)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.state.value.alert)
        viewModel.accept(Intent.ConfirmExit)
        idleUntil { labels.isNotEmpty() }

        // Confirming navigates up without success or a code, and the copy is deleted, so the stub
        // holds only p-1 and p-2.
        assertEquals(listOf(Label.NavigateUp(false, null)), labels)
        assertEquals(listOf("p-1", "p-2"), StubServer.data("advanced_workouts")["plans"].map { it["code"].asText() })
    }
}
