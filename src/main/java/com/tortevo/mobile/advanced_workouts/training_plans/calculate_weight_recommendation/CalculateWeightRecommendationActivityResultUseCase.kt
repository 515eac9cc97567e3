package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.tortevo.mobile.core.usecases.ActivityResultUseCase

/**
 * Starts the weight calculation from a screen and hands back the code of the plan it leaves with
 * (null when it left without one). Built while the screen is created, as its result launcher is.
 */
class CalculateWeightRecommendationActivityResultUseCase(activity: ComponentActivity) :
    ActivityResultUseCase<CalculateWeightRecommendationArgs, String?> {

    private var result: Result<String?>? = null

    private val launcher = activity.registerForActivityResult(Contract) { result = Result.success(it) }

    override fun startForResult(input: CalculateWeightRecommendationArgs) = launcher.launch(input)

    override fun retrieveResult(callback: (String?) -> Unit) {
        result?.let { callback(it.getOrNull()) }
        result = null
    }

    private object Contract : ActivityResultContract<CalculateWeightRecommendationArgs, String?>() {
        override fun createIntent(context: Context, input: CalculateWeightRecommendationArgs) =
            CalculateWeightRecommendationActivity.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            intent?.getStringExtra(CalculateWeightRecommendationActivity.EXTRA_TRAINING_PLAN_CODE)
    }
}
