/*
 * Exercises the training-plan use cases from the app's injection component against the stub
 * server: refreshing all plans or one, reading a stored plan by code, and preparing a plan for
 * creation. refreshAll turns the observer-based refresh into a plain call by polling the main
 * looper until the observer gets data or an error. stored and the single-plan refresh run their
 * suspend calls with runBlocking. Tests that read local storage rely on a refresh having written
 * it first.
 */
package com.tortevo.mobile.advanced_workouts.training_plans

import android.os.Looper
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanSyncInfo
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import com.tortevo.mobile.inject.getTrainingPlanByCodeUseCase
import com.tortevo.mobile.inject.prepareTrainingPlanWithExercisesToCreationUseCase
import com.tortevo.mobile.inject.refreshTrainingPlanUseCase
import com.tortevo.mobile.inject.refreshTrainingPlansUseCase
import com.tortevo.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrainingPlansDataTest {

    private val component get() = TortevoApplication.getComponent()

    @Before
    fun startServer() = StubServer.start()

    private fun refreshAll(): List<TrainingPlanWithExercises> {
        var saved: List<TrainingPlanWithExercises>? = null
        var failure: Throwable? = null
        component.refreshTrainingPlansUseCase()(object : BaseObserver<List<TrainingPlanWithExercises>>() {
            override fun onData(data: List<TrainingPlanWithExercises>?) {
                saved = data
            }

            override fun onError(error: Throwable) {
                failure = error
            }
        })
        repeat(3000) { if (saved == null && failure == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // An error from the observer is rethrown; if neither callback fired within the polling,
        // requireNotNull fails instead.
        failure?.let { throw it }
        return requireNotNull(saved)
    }

    /**
     * Reads a plan from local storage. Null means no plan with that code is stored, and a failed
     * read throws.
     */
    private fun stored(code: String) = runBlocking { component.getTrainingPlanByCodeUseCase()(code).getOrThrow() }

    @Test
    fun refreshingThePlansSavesTheServersPlansInTheLocalDatabase() {
        assertEquals(listOf("p-1", "p-2"), refreshAll().map { it.trainingPlan.code })

        val plan = stored("p-2")!!
        assertEquals("Legs and chest", plan.trainingPlan.label)
        assertEquals(listOf("Squat", "Chest press"), plan.planedExercises.map { it.label })
        assertEquals(listOf("p-2", "p-2"), plan.planedExercises.map { it.trainingPlanCode })
        assertEquals(2, plan.planedExercises.map { it.uniqueIdentifier }.distinct().size)
        assertEquals(emptyList<Any>(), stored("p-1")!!.planedExercises)
    }

    @Test
    fun theServersValuesInTheSimpleAndTheSetsFormBecomeTheExercisesAttributes() {
        val plan = runBlocking { component.refreshTrainingPlanUseCase()("p-2").getOrThrow() }

        val squat = plan.planedExercises[0].attributes.map { it as SimpleAttributeDTO }
        assertEquals(listOf("reps" to "10", "weight" to "40"), squat.map { it.code to it.value })
        // Chest press uses the sets form. Each attribute is a set whose element is a bucket of
        // nested simple attributes, one set per pair of reps and weight. The value 35.5 stays a
        // string.
        val chestPress = plan.planedExercises[1].attributes.map { ((it as SetsAttributeDTO).elementType as BucketAttributeDTO) }
        assertEquals(
            listOf(listOf("reps" to "12", "weight" to "30"), listOf("reps" to "10", "weight" to "35.5")),
            chestPress.map { set -> set.nestedElements!!.map { (it as SimpleAttributeDTO).code to it.value } }
        )
        assertEquals(plan.planedExercises.map { it.label }, stored("p-2")!!.planedExercises.map { it.label })
    }

    @Test
    fun refreshingAllRemovesPlansGoneFromTheServerButKeepsThoseWithPendingChanges() {
        refreshAll()
        val dao = component.appDatabase().trainingPlansDAO()
        // Both extra plans copy p-2's row under a new code. Only local-1 gets a sync-info row,
        // which marks it as having pending changes.
        val pending = stored("p-2")!!.trainingPlan.copy(code = "local-1")
        val gone = pending.copy(code = "p-9")
        runBlocking {
            // The DAO calls run on the IO dispatcher inside runBlocking, so the test waits for all
            // three inserts.
            withContext(Dispatchers.IO) {
                dao.insertTrainingPlan(pending)
                dao.insertTrainingPlan(gone)
                dao.insertTrainingPlanSyncInfo(TrainingPlanSyncInfo("local-1", "{}", "TrainingPlanSyncWorker", 0))
            }
        }

        refreshAll()

        // local-1 is absent from the server but survives because of its sync info; p-9 has no sync
        // info and is removed.
        assertEquals("local-1", stored("local-1")?.trainingPlan?.code)
        assertNull(stored("p-9"))
    }

    @Test
    fun preparingAPlanForCreationStampsItsTimesAndGivesEachExerciseANewIdentifier() {
        val plan = runBlocking { component.refreshTrainingPlanUseCase()("p-2").getOrThrow() }
        val prepare = component.prepareTrainingPlanWithExercisesToCreationUseCase()

        val kept = prepare(plan)
        val fresh = prepare(plan.copy(trainingPlan = plan.trainingPlan.copy(createdAt = "")))

        assertEquals("2024-02-01T08:00:00.000Z", kept.trainingPlan.createdAt)
        // Timestamps are ISO strings, so comparing them with "2025" as text checks that the year
        // is 2025 or later.
        assertEquals(true, kept.trainingPlan.updatedAt > "2025")
        // A blank creation time is filled with the same stamp as the update time.
        assertEquals(fresh.trainingPlan.updatedAt, fresh.trainingPlan.createdAt)
        val identifiers = (plan.planedExercises + kept.planedExercises + fresh.planedExercises).map { it.uniqueIdentifier }
        // Every identifier across the original and both prepared copies is distinct, so each
        // preparation assigns new ones.
        assertEquals(identifiers.size, identifiers.distinct().size)
    }

    @Test
    fun anUnknownCodeReadsAsNoPlanAndAFailedLoadAsFailure() {
        // Before any refresh the local store is empty, so even a plan the server has reads as
        // null.
        assertNull(stored("p-1"))
        val failed = runBlocking { component.refreshTrainingPlanUseCase()("p-404") }
        assertEquals(true, failed.isFailure)
    }
}
