/*
 * Shows one stored plan and keeps it current. show subscribes to the plan with the given code, and
 * each update asks GetWeightRecommendationStateUseCase for the row's state. display then hands the
 * plan and state to the list adapter. The row's button starts the weight calculation for the
 * current code, and when the calculation returns a code, onResume switches to that plan.
 * trainingPlanCode and subscription are replaced together on every switch and released in
 * onDestroy.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivityResultUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationArgs
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.details.adapter.ITrainingPlansDetailsListAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.details.adapter.TrainingPlansDetailsListAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.details.listeners.ITrainingPlansDetailsActionsListener
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.GetWeightRecommendationStateUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.SubscribeTrainingPlanWithExercisesUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.usecases.Subscription
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The host of a stored plan's details (its code under [EXTRA_TRAINING_PLAN_CODE]): header,
 * weight-recommendation row and exercises. When the plan first shows, its first exercise points
 * once at its details (or at its trainer note, when it has one). The row's button calculates the
 * weights of a copy of the plan, which is shown from then on.
 */
class TrainingPlanDetailsActivity : AppCompatActivity(), ITrainingPlansDetailsActionsListener {

    @Inject
    lateinit var adapter: TrainingPlansDetailsListAdapter

    @Inject
    lateinit var subscribeTrainingPlanWithExercisesUseCase: SubscribeTrainingPlanWithExercisesUseCase

    @Inject
    lateinit var getWeightRecommendationStateUseCase: GetWeightRecommendationStateUseCase

    @Inject
    lateinit var calculateActivityResultUseCase: CalculateWeightRecommendationActivityResultUseCase

    /**
     * The code of the plan shown now; the calculation is started for this one.
     */
    private var trainingPlanCode = ""
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_plans_details)
        findViewById<RecyclerView>(R.id.exercise_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The screen cannot work without a code, so a missing extra fails at once.
        show(requireNotNull(intent.getStringExtra(EXTRA_TRAINING_PLAN_CODE)))
    }

    override fun onResume() {
        super.onResume()
        // Each non-blank returned code replaces the shown plan; a null or blank result keeps the
        // current one.
        calculateActivityResultUseCase.retrieveResult { if (!it.isNullOrBlank()) show(it) }
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    private fun show(code: String) {
        trainingPlanCode = code
        // The old subscription is dropped first, so updates of the previous plan cannot overwrite
        // the new one.
        subscription?.unsubscribe()
        subscription = subscribeTrainingPlanWithExercisesUseCase(code, object : BaseObserver<TrainingPlanWithExercises>() {
            override fun onData(data: TrainingPlanWithExercises) {
                showWithWeightRecommendationState(data)
            }
        })
    }

    private fun showWithWeightRecommendationState(plan: TrainingPlanWithExercises) {
        getWeightRecommendationStateUseCase(plan, object : BaseObserver<WeightRecommendationState>() {
            override fun onData(data: WeightRecommendationState) = display(plan, data)

            // When the state cannot be found, the plan still shows, with a null state for the row.
            override fun onError(error: Throwable?) = display(plan, null)
        })
    }

    private fun display(plan: TrainingPlanWithExercises, state: WeightRecommendationState?) {
        // firstTime holds only while the adapter has no data yet, so later updates do not bring
        // the tooltip back.
        val firstTime = adapter.domainData == null
        adapter.setDataToDisplay(ITrainingPlansDetailsListAdapter.Payload(plan, state))
        val first = plan.planedExercises.firstOrNull()
        if (firstTime && first != null) {
            // A first exercise with notes gets the trainer tooltip; one whose notes are null or
            // empty gets the details tooltip.
            if (first.notes.isNullOrEmpty()) adapter.showDetailsTooltipFor(first) else adapter.showTrainerTooltipFor(first)
        }
    }

    override fun onShowGuide(exercise: AdvancedWorkoutsExercise) {
        // The guide is the first video, opened by whichever app handles its URL; an exercise
        // without videos does nothing.
        exercise.videos.firstOrNull()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * The tooltip shows as a long toast with the given text.
     */
    override fun onShowTooltip(exercise: AdvancedWorkoutsExercise, xPos: Float, yPos: Float, radius: Float, text: String) =
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()

    /**
     * Uses the code shown now, which after a calculation is the copy's code, not the plan first
     * opened.
     */
    override fun onWeightRecommendationActionClick() =
        calculateActivityResultUseCase.startForResult(CalculateWeightRecommendationArgs.TrainingPlanIdArg(trainingPlanCode))

    companion object {
        const val EXTRA_TRAINING_PLAN_CODE = "trainingPlanCode"

        fun createIntent(context: Context, trainingPlanCode: String): Intent =
            Intent(context, TrainingPlanDetailsActivity::class.java).putExtra(EXTRA_TRAINING_PLAN_CODE, trainingPlanCode)
    }
}
