/*
 * Plain JUnit checks of the rules that turn tracked exercises into submit DTOs, plus the
 * sync-window helper and the coroutine observer adapters. The convert helper builds
 * ExercisesToSubmitExercisesDTOConverter with a chosen unit system and trainer flag and a fixed
 * submit time of 0. The tests read the resulting exercise values back as simple or set-wrapper
 * DTOs. The checks cover comma decimals, summed durations, unparsable numbers, required zeros,
 * unit labels, unions and unknown codes, along with how plan codes pass through.
 */
package com.tortevo.mobile.advanced_workouts

import com.tortevo.mobile.advanced_workouts.client.dto.DoubleValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.IntValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSetsWrapperDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverterArguments
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExerciseDatabase
import com.tortevo.mobile.advanced_workouts.list.model.dto.AttributeDefaultDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.UnionAttributeDTO
import com.tortevo.mobile.advanced_workouts.utils.ExerciseSyncInfoUtil
import com.tortevo.mobile.advanced_workouts.utils.asBaseObserver
import com.tortevo.mobile.advanced_workouts.utils.asNullableBaseObserver
import com.tortevo.mobile.core.model.UserProfileMetrics
import com.tortevo.mobile.core.util.SystemUtils
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdvancedWorkoutsRulesTest {

    /**
     * Shorthand for a simple attribute that has only a code, a raw text value and the required
     * flag.
     */
    private fun simple(code: String, value: String?, required: Boolean = false) = SimpleAttributeDTO(code, value, required = required)

    /**
     * Every built exercise carries the planned exercise code "planned", so the tests can see
     * whether that code is kept or dropped.
     */
    private fun exercise(vararg attributes: com.tortevo.mobile.advanced_workouts.list.model.dto.BaseAttributeDTO, plan: String? = null) =
        AdvancedWorkoutsExercise("e", "lib", "E", attributes = attributes.toMutableList(), plannedExerciseCode = "planned", trainingPlanCode = plan)

    /**
     * The first flag picks metric units in UserProfileMetrics. The second marks a trainer's plan.
     * submitTime is 0, which becomes the epoch in completedAt.
     */
    private fun convert(metric: Boolean, trainer: Boolean, vararg exercises: AdvancedWorkoutsExercise) =
        ExercisesToSubmitExercisesDTOConverter(SystemUtils(), UserProfileMetrics(metric))
            .convert(ExercisesToSubmitExercisesDTOConverterArguments(exercises.toList(), trainer, submitTime = 0L))

    @Test
    fun simpleValuesSumDurationsInSecondsAndFollowTheUnitSystem() {
        // Imperial example: 2 min + 30 s gives 150 s. "2,5" is read with a comma decimal as 2.5
        // lb. The unparsable "x" becomes 0 reps.
        val value = convert(false, false, exercise(simple("duration_min", "2"), simple("duration_sec", "30"),
            simple("weight", "2,5"), simple("reps", "x"), simple("recovery_time", "90"))).exercises[0].value as SubmitSimpleAttributeDTO
        assertEquals(IntValueAttributeDTO("sec", 150), value.duration)
        assertEquals(DoubleValueAttributeDTO("lb", 2.5), value.weight)
        assertEquals(IntValueAttributeDTO("unit", 0), value.reps)
        assertEquals(IntValueAttributeDTO("sec", 90), value.recoveryTime)

        // A zero duration is sent as 0 only when the attribute is required. Otherwise it is left
        // out as null.
        val zero = { required: Boolean -> (convert(true, false, exercise(simple("duration", "0", required))).exercises[0].value as SubmitSimpleAttributeDTO).duration }
        assertEquals(IntValueAttributeDTO("sec", 0), zero(true))
        assertNull(zero(false))
    }

    @Test
    fun setsAreSentOnePerSetFromBucketsAndTheChosenTypeOfAUnion() {
        // A kilometre distance written "1,5". In imperial units the expected value keeps 1.5 and
        // changes only the unit label, to "mi".
        val km = SimpleAttributeDTO("distance", "1,5", defaults = listOf(AttributeDefaultDTO("km")), valueMetric = "km")
        // selectedPosition 1 chooses the distance inside the union. The set built from it is
        // expected to carry that distance together with the recovery time of 30 s.
        val union = UnionAttributeDTO("u", listOf(simple("reps", "8"), km, simple("recovery_time", "30")), selectedPosition = 1)
        // Each SetsAttributeDTO becomes one submitted set, in order, with the first one's name
        // used as setName.
        val value = convert(false, false, exercise(
            SetsAttributeDTO("sets_of_x", BucketAttributeDTO("b", listOf(simple("duration_min", "1"), simple("duration_sec", "5"), simple("weight", "10")))),
            SetsAttributeDTO("sets_of_x", union),
            SetsAttributeDTO("sets_of_x", simple("unknown", "1")),
            SetsAttributeDTO("sets_of_x", simple("duration_min", "2")),
            SetsAttributeDTO("sets_of_x", BucketAttributeDTO("b", listOf(
                SimpleAttributeDTO("distance", "400", defaults = listOf(AttributeDefaultDTO("m")), valueMetric = "m")))),
        )).exercises[0].value as SubmitSetsWrapperDTO
        val sets = value.items.map { it as SubmitSimpleAttributeDTO }
        assertEquals("sets_of_x", value.setName)
        // Bucket example: 1 min + 5 s gives 65 s, and the weight of 10 is labelled "lb".
        assertEquals(IntValueAttributeDTO("sec", 65) to DoubleValueAttributeDTO("lb", 10.0), sets[0].duration to sets[0].weight)
        assertEquals(DoubleValueAttributeDTO("mi", 1.5) to IntValueAttributeDTO("sec", 30), sets[1].distance to sets[1].recoveryTime)
        // An unknown attribute code still yields a set, with every field null.
        assertEquals(SubmitSimpleAttributeDTO(null, null, null, null, null), sets[2])
        assertEquals(IntValueAttributeDTO("sec", 120), sets[3].duration)
        // Like the kilometres, 400 "m" keeps its number and is labelled "ft" in imperial units.
        assertEquals(DoubleValueAttributeDTO("ft", 400.0), sets[4].distance)
    }

    @Test
    fun aTrainersPlanSendsItsCodesAndTheWorkoutTime() {
        // The first exercise has no plan, so the expected plan code is p-1, the first non-null
        // one, not p-2.
        val trainer = convert(true, true, exercise(plan = null), exercise(plan = "p-1"), exercise(plan = "p-2"))
        assertEquals("p-1", trainer.trainingPlanCode)
        assertEquals("planned", trainer.exercises[0].plannedExerciseCode)
        // With submitTime 0, completedAt is the epoch in ISO 8601 with milliseconds.
        assertEquals("1970-01-01T00:00:00.000Z", trainer.completedAt)
        val own = convert(true, false, exercise(plan = "p-1"))
        // Without the trainer flag, both the plan code and the planned exercise code are dropped.
        assertNull(own.trainingPlanCode)
        assertNull(own.exercises[0].plannedExerciseCode)
        // A null argument gives a DTO with no exercises rather than an exception.
        assertEquals(0, ExercisesToSubmitExercisesDTOConverter(SystemUtils(), UserProfileMetrics()).convert(null).exercises.size)
    }

    @Test
    fun aLocalWorkoutIsSyncingForOneMinuteAfterItIsCompleted() {
        val completedAt = "2024-03-05T10:00:00.000Z"
        val time = ISO8601DateFormatter.parse(completedAt).time
        // The second argument is true, and within 59,999 ms of completion the workout counts as
        // syncing. At exactly 60,000 ms it no longer does.
        assertTrue(ExerciseSyncInfoUtil.isSyncingExercise(time + 59_999, AdvancedWorkoutsExerciseDatabase(completedAt, true)))
        assertFalse(ExerciseSyncInfoUtil.isSyncingExercise(time + 60_000, AdvancedWorkoutsExerciseDatabase(completedAt, true)))
        // With the flag false, the workout is not syncing even at the moment it is completed.
        assertFalse(ExerciseSyncInfoUtil.isSyncingExercise(time, AdvancedWorkoutsExerciseDatabase(completedAt, false)))
    }

    @Test
    fun observersResumeTheCoroutineWithTheirDataOrError() = runBlocking {
        // Each adapter resumes the suspended coroutine with the delivered data, null included for
        // the nullable variant.
        assertEquals("plan", suspendCoroutine { it.asBaseObserver().onData("plan") })
        assertNull(suspendCoroutine<String?> { it.asNullableBaseObserver().onData(null) })
        // onError with a null cause still resumes the coroutine with an IllegalStateException.
        val error = runCatching { suspendCoroutine<String> { it.asBaseObserver().onError(null) } }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }
}
