/*
 * Hosts the weight-calculation Compose screen. onCreate reads the required args from the intent
 * and gets the view model through a factory that pulls it from the application component. It then
 * shows the screen with a loading state layered above it. The screen ends through goBack, which
 * sets RESULT_OK or RESULT_CANCELED and puts the plan code, possibly null, into the result intent.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtalor.ui.components.ScreenLoadingState
import com.evtalor.ui.theme.EgymTheme
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationViewModel
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.calculateWeightRecommendationViewModel

/**
 * The host of the weight-calculation screen, opened with its args under [EXTRA_ARGS]; while the
 * calculation runs it shows progress. It answers RESULT_OK when the calculation succeeded, with
 * the code of the plan that was calculated (or created, when it failed) under
 * [EXTRA_TRAINING_PLAN_CODE].
 */
class CalculateWeightRecommendationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing args make requireNotNull throw IllegalArgumentException, so the activity has to
        // be started with an intent built by createIntent.
        val args = requireNotNull(IntentCompat.getParcelableExtra(intent, EXTRA_ARGS, CalculateWeightRecommendationArgs::class.java))
        // ViewModelProvider keeps the view model across configuration changes; the initializer
        // runs only when none exists yet.
        val viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { TortevoApplication.getComponent().calculateWeightRecommendationViewModel() }
        })[CalculateWeightRecommendationViewModel::class.java]
        setContent {
            EgymTheme {
                Box {
                    CalculateWeightRecommendationScreen(viewModel = viewModel, goBack = ::goBack, args = args)
                    // Drawn after the screen inside the Box, so it is layered above it.
                    ScreenLoadingState()
                }
            }
        }
    }

    private fun goBack(success: Boolean, trainingPlanCode: String?) {
        // The plan code goes into the result even on cancel, so the caller can learn of a plan
        // left behind.
        setResult(if (success) RESULT_OK else RESULT_CANCELED, Intent().putExtra(EXTRA_TRAINING_PLAN_CODE, trainingPlanCode))
        finish()
    }

    companion object {
        const val EXTRA_ARGS = "args"
        const val EXTRA_TRAINING_PLAN_CODE = "trainingPlanCode"

        fun createIntent(context: Context, args: CalculateWeightRecommendationArgs): Intent =
            Intent(context, CalculateWeightRecommendationActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
