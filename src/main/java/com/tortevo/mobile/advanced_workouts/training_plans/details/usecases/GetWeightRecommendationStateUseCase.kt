/*
 * Works out a plan's weight-recommendation state on the injected coroutine scope and passes it to
 * the observer's onData. The checks run in a fixed order, and the first one that decides wins: the
 * feature flag, then the latest strength test from the API, then the plan's value source, and last
 * a comparison of the plan's exercises with the copy stored under its code. Only a predicted plan
 * with a valid test reaches the stored-plan lookup.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.details.usecases

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.GetTrainingPlanByCodeUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.storage.repository.IFeaturesRepository
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The state of a plan's weight recommendation: unavailable without the club's feature; without a
 * valid strength test there is none to calculate; a plan whose weights were not predicted is to
 * be calculated; a predicted plan is calculated (as of its strength test) while its exercises and
 * values are those stored with the prediction, and is to be recalculated once they differ.
 */
class GetWeightRecommendationStateUseCase @Inject constructor(
    private val api: AdvancedWorkoutsApi,
    private val featureRepository: IFeaturesRepository,
    private val coroutineScope: CoroutineScope,
    private val getTrainingPlanByCodeUseCase: GetTrainingPlanByCodeUseCase,
    networkInfoUseCase: INetworkInfoUseCase
) {
    /**
     * Walks each attribute's values for valuesOf; this one instance is reused by every comparison.
     */
    private val attributesUseCase = AttributesUseCase()

    /**
     * The state is computed inside the coroutine that runWithCoroutine starts, and the result goes
     * straight to observer.onData.
     */
    operator fun invoke(plan: TrainingPlanWithExercises, observer: BaseObserver<WeightRecommendationState>) =
        runWithCoroutine(coroutineScope, observer) { observer.onData(stateOf(plan)) }

    private suspend fun stateOf(plan: TrainingPlanWithExercises): WeightRecommendationState {
        if (!featureRepository.isFeatureEnabled(FEATURE_WEIGHT_RECOMMENDATION)) {
            return WeightRecommendationState.FeatureUnavailable
        }
        // The strength test is fetched before the plan's value source is checked, so a plan that
        // was never predicted still costs one API call.
        val strengthTest = runAsyncAwait { api.latestStrengthTestWithStatus() }
        // A test counts only when its status is exactly "valid" and it has a creation time. Any
        // other status, a null status, or a valid test with a null createdAt all give
        // NoStrengthTest.
        val testedAt = strengthTest.createdAt?.takeIf { strengthTest.status == STATUS_VALID }
            ?: return WeightRecommendationState.NoStrengthTest
        // Plans with the DEFAULT value source stop here, so the stored copy is never read for
        // them.
        if (plan.trainingPlan.exerciseValueSource != ExerciseValueSource.PREDICTION) {
            return WeightRecommendationState.NotCalculated
        }
        // getOrThrow rethrows a failed lookup out of stateOf. A null result means no plan is
        // stored under this code, and that leads to ReCalculate below.
        val stored = getTrainingPlanByCodeUseCase(plan.trainingPlan.code).getOrThrow()
        // The lists are compared element by element, so the same exercises or attributes in a
        // different order also count as a change and give ReCalculate.
        return if (stored != null && valuesOf(stored.planedExercises) == valuesOf(plan.planedExercises)) {
            // The date comes from the strength test, not from the plan: its ISO-8601 createdAt is
            // parsed and passed on as epoch milliseconds.
            WeightRecommendationState.Calculated(ISO8601DateFormatter.parse(testedAt).time)
        } else {
            WeightRecommendationState.ReCalculate
        }
    }

    /**
     * Each exercise becomes a pair of its code and its flattened attribute values. For example, if
     * forEachAttribute yields reps "10" and then weight "20" for exercise "x", the result is ("x",
     * [("reps","10"), ("weight","20")]).
     */
    private fun valuesOf(exercises: List<AdvancedWorkoutsExercise>) = exercises.map { exercise ->
        exercise.code to mutableListOf<Pair<String, String?>>().also { values ->
            exercise.attributes.forEach { attribute -> attributesUseCase.forEachAttribute(attribute) { values += it.code to it.value } }
        }
    }

    /**
     * These are the feature key checked first in stateOf and the only status string that makes a
     * strength test usable.
     */
    companion object {
        const val FEATURE_WEIGHT_RECOMMENDATION = "weight_recommendation"
        const val STATUS_VALID = "valid"
    }
}
