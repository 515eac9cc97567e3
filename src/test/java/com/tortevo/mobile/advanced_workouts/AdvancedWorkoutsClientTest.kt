/*
 * Tests the advanced-workouts API client against the stub server. Each test starts the stub
 * server, calls the client, and checks either the decoded answers or the state that the stub
 * server keeps in StubServer.data. The write test and the plan test create new records, so they
 * look for the third entry (w-3, p-3) after the two that the stub starts with. The last test
 * expects every error answer to reach the caller as an IOException.
 */
package com.tortevo.mobile.advanced_workouts

import com.tortevo.mobile.advanced_workouts.client.dto.IntValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitExerciseDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitTrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitWorkoutDTO
import com.tortevo.mobile.advanced_workouts.client.dto.UpdateWorkoutDto
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import com.tortevo.mobile.workouts.task.request.XCaptureParameters
import com.tortevo.stub.StubServer
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvancedWorkoutsClientTest {

    /**
     * Lazy, so the component is looked up on first use inside a test, after startServer has
     * already run.
     */
    private val api by lazy { TortevoApplication.getComponent().advancedWorkoutsApi() }

    /**
     * Shared fixture: one squat exercise with values of 10 "unit", 50 "kg" and 300 "sec". The
     * write test later finds the 50 again as the stored weight.
     */
    private val workout = SubmitWorkoutDTO("Europe/Berlin", "2024-05-01T09:00:00.000Z", listOf(
        SubmitExerciseDTO("squat", "squat", 1, "2024-05-01T08:40:00.000Z", "Europe/Berlin",
            SubmitSimpleAttributeDTO(IntValueAttributeDTO("unit", 10), IntValueAttributeDTO("kg", 50), IntValueAttributeDTO("sec", 300), null, null),
            "u-1", null)), null)

    @Before
    fun startServer() = StubServer.start()

    @Test
    fun readsLibrariesExercisesHistoryMappingsAndStrengthTest() {
        assertEquals(listOf("Machines", "Free weights"), api.getExerciseLibraries().map { it.label })
        assertEquals("Beinpresse", api.getExercise("machines", "leg_press", "de").label)
        // The range is passed with the later date first, and for this range the stub answers with
        // w-2 only.
        assertEquals(listOf("w-2"), api.getWorkoutsHistory("2024-04-30T00:00:00.000Z", "2024-04-01T00:00:00.000Z").map { it.code })
        assertEquals(listOf("w-1", "w-2"), api.getWorkoutsForSHealthSync(ISO8601DateFormatter.parse("2024-01-01T00:00:00Z")).map { it.code })
        assertEquals(listOf("strength", "cardio"), api.categoryMapping().map { it.categoryCode })
        assertEquals("valid", api.latestStrengthTestWithStatus().status)
        // The stub records requests in order, so the first one must be the libraries call for
        // member-1 with the default language "en".
        assertTrue(StubServer.requests().first().endsWith("/exercisers/member-1/exercise-libraries?languageCode=en"))
    }

    @Test
    fun submitsCalculatesAndEditsWorkouts() {
        assertEquals(35, api.calculateWorkoutData(workout).calories)
        assertTrue(api.submitWorkout(workout).contains("w-3"))
        // These calls run in order on the same record: the edits target w-3, which submitWorkout
        // has just created.
        api.updateWorkout(UpdateWorkoutDto(completedAt = "2024-05-01T10:00:00.000Z"), "w-3")
        api.updateExercise(workout.exercises[0].copy(exerciseCode = "leg_press"), "w-3", "e-1")
        api.deleteExerciseFromHistory("w-1", "e-1")
        assertTrue(api.addXCapture(XCaptureParameters("jpeg".toRequestBody("image/jpeg".toMediaType()))))

        // workouts[2] is the record created above, after the stub's w-1 and w-2. workouts[0] is
        // w-1, whose only exercise e-1 was deleted.
        val workouts = StubServer.data("advanced_workouts").path("workouts")
        assertEquals("2024-05-01T10:00:00.000Z", workouts[2].path("completedAt").asText())
        assertEquals("leg_press", workouts[2].path("exercises")[0].path("exerciseCode").asText())
        assertEquals(50, workouts[2].path("exercises")[0].path("value").path("weight").path("value").asInt())
        assertEquals(0, workouts[0].path("exercises").size())
        assertTrue(StubServer.data("advanced_workouts").path("xcaptures")[0].path("contentType").asText().startsWith("image/jpeg"))
    }

    @Test
    fun createsReadsUpdatesPredictsAndDeletesPlans() {
        val created = api.createTrainingPlan(SubmitTrainingPlanDTO("Legs", workout.exercises))
        assertTrue(created.contains("p-3"))
        // The update sends only a new label, and the stored plan's version is expected to rise
        // from 1 to 2.
        api.updateTrainingPlan(SubmitTrainingPlanDTO("Legs and core"), "p-3")
        val plan = api.getTrainingPlan("p-3")
        assertEquals("Legs and core" to 2, plan.label to plan.version)
        api.calculateTrainingPlanPrediction("p-3")
        assertEquals(listOf("p-1", "p-2", "p-3"), api.getTrainingPlans().map { it.code })
        api.deleteTrainingPlan("p-1")
        assertEquals(listOf("p-2", "p-3"), api.getTrainingPlans().map { it.code })
        // Once p-1 is deleted, index 1 holds p-3, the plan whose prediction was requested.
        assertTrue(StubServer.data("advanced_workouts").path("plans")[1].path("predictionRequested").asBoolean())
    }

    @Test
    fun anErrorAnswerReachesTheCaller() {
        // Covers an unknown exercise, an unknown plan and an unparsable date. A call counts only
        // if it throws IOException, so all three must fail that way.
        val failures = listOf<() -> Unit>(
            { api.getExercise("machines", "rowing", "en") },
            { api.calculateTrainingPlanPrediction("p-9") },
            { api.getWorkoutsHistory("not a date", "2024-01-01T00:00:00.000Z") },
        ).count { call -> runCatching(call).exceptionOrNull() is IOException }
        assertEquals(3, failures)
    }
}
