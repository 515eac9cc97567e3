package com.tortevo.mobile.advanced_workouts.training_plans.common.usecase

import com.tortevo.mobile.core.model.features.webview.BaseWebViewFeature
import com.tortevo.mobile.core.storage.repository.IFeaturesRepository
import javax.inject.Inject

/**
 * The page that tells how to take a strength test, when the club's configuration has one.
 */
class GetOpenStrengthTestPromoUrlUseCase @Inject constructor(
    private val featureRepository: IFeaturesRepository
) {
    operator fun invoke(): String? =
        (featureRepository.findFeatureById(FEATURE_STRENGTH_TEST_PROMO) as? BaseWebViewFeature)?.url()

    companion object {
        const val FEATURE_STRENGTH_TEST_PROMO = "strength_test_promo"
    }
}
