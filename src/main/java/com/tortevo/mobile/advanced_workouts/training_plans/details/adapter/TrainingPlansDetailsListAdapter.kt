/*
 * Builds the flat row list for a training plan details screen and binds each row type to its own
 * view and view model. transformData turns the payload into a plan header, an optional
 * weight-recommendation status row, and exercise rows separated by dividers. subadapters then
 * chooses a view for each row by its runtime type. To show a tooltip, the adapter stores the
 * exercise in a one-shot pending field and refreshes that row; the next bind of the row reads the
 * field and clears it, so the tooltip mode applies to that bind only.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.details.adapter

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.converter.ExerciseListUIAttributesConverter
import com.tortevo.mobile.advanced_workouts.list.listeners.IAdvancedWorkoutsListItemActionsListener
import com.tortevo.mobile.advanced_workouts.list.listeners.IWeightRecommendationActionListener
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.view.AdvancedWorkoutsListItemView
import com.tortevo.mobile.advanced_workouts.list.viewmodel.AdvancedWorkoutsListItemViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.common.WeightRecommendationViewModelFactory
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.common.view.WeightRecommendationStatusView
import com.tortevo.mobile.advanced_workouts.training_plans.details.listeners.ITrainingPlansDetailsActionsListener
import com.tortevo.mobile.advanced_workouts.training_plans.details.view.DividerView
import com.tortevo.mobile.advanced_workouts.training_plans.details.view.TrainingPlanDetailsHeaderView
import com.tortevo.mobile.advanced_workouts.training_plans.details.viewmodel.TrainingPlanDetailsHeaderViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.presentation.adapter.MVPTransformAdapter
import com.tortevo.mobile.core.presentation.adapter.Subadapter
import com.tortevo.mobile.core.presentation.adapter.Transformator
import com.tortevo.mobile.core.storage.repository.IFeaturesRepository
import com.tortevo.mobile.core.util.dp
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.parcelize.Parcelize

/**
 * Screen-scoped, so the pending tooltip fields live as long as the screen's adapter instance.
 */
@ScreenScope
class TrainingPlansDetailsListAdapter @Inject constructor(
    private val context: Context,
    private val actionsListenerProvider: Provider<ITrainingPlansDetailsActionsListener>,
    private val exerciseListUIAttributesConverter: ExerciseListUIAttributesConverter,
    private val featureRepository: IFeaturesRepository,
    private val weightRecommendationViewModelFactory: WeightRecommendationViewModelFactory
) : MVPTransformAdapter<ITrainingPlansDetailsListAdapter.Payload>(), ITrainingPlansDetailsListAdapter {

    /**
     * Read at most once, on first access from a header bind, and cached for the adapter's
     * lifetime.
     */
    private val isActivityFeatureEnabled: Boolean by lazy {
        featureRepository.isFeatureEnabled("activity")
    }

    /**
     * Throws at construction if the drawable can't be loaded; the one instance is passed to every
     * exercise row.
     */
    private val normalDrawable = ContextCompat.getDrawable(context,
        R.drawable.bg_exercise_icon
    )!!

    /**
     * Resolved through the provider each time a row callback fires, not when the adapter is built.
     */
    private val actionsListener: ITrainingPlansDetailsActionsListener
        get() = actionsListenerProvider.get()

    /**
     * One-shot markers set by showDetailsTooltipFor and showTrainerTooltipFor and cleared by the
     * exercise bind that consumes them.
     */
    private var pendingExerciseForDetailsTooltip: AdvancedWorkoutsExercise? = null
    private var pendingExerciseForTrainerTooltip: AdvancedWorkoutsExercise? = null

    /**
     * Example: a plan with exercises e1 and e2 and a non-null recommendation state gives [plan,
     * state, e1, Divider, e2]. A null or FeatureUnavailable state adds no row.
     */
    override fun transformData(payload: ITrainingPlansDetailsListAdapter.Payload): List<Any?> =
        ArrayList<Any?>().apply {
            add(payload.trainingPlanWithExercises)
            if (payload.weightRecommendationState != null && payload.weightRecommendationState !is WeightRecommendationState.FeatureUnavailable) {
                add(payload.weightRecommendationState)
            }
            payload.trainingPlanWithExercises.planedExercises.forEach {
                add(it)
                add(Divider)
            }
            // The list always holds the plan, so last() can't fail on an empty list; this drops
            // only the divider after the final exercise.
            if (last() is Divider) removeLast()
        }


    override fun subadapters(): List<Subadapter<*, *, *, Any>> =
        listOf(
            Subadapter.create({ it is AdvancedWorkoutsExercise }, Transformator.Functional(::AdvancedWorkoutsListItemView, { item: AdvancedWorkoutsExercise, _ ->
                // tooltip mode: 0 - none, 1 - details tooltip, 2 - trainer note tooltip
                val tooltipMode = if (pendingExerciseForDetailsTooltip == item) {
                    pendingExerciseForDetailsTooltip = null
                    1
                } else if (pendingExerciseForTrainerTooltip == item) {
                    pendingExerciseForTrainerTooltip = null
                    2
                } else {
                    0
                }
                // Machine-based exercises show no attribute text.
                val attributes: String = if (!item.machineBased) {
                    exerciseListUIAttributesConverter.convert(item)
                } else {
                    ""
                }
                // showTrainerNote is also forced on in trainer tooltip mode, even when notes are
                // null or empty.
                AdvancedWorkoutsListItemViewModel(
                    SpannableString(item.label),
                    item.firstPreviewOrNull() ?: item.firstIconOrEmpty(),
                    item.videos,
                    com.tortevo.mobile.base.R.drawable.ic_egym_workout_outlined,
                    false,
                    attributes,
                    normalDrawable,
                    categoryName = item.categoryLabel,
                    showDivider = true,
                    isFavorite = false,
                    imageLogoViewModel = null,
                    showTrainerNote = !item.notes.isNullOrEmpty() || tooltipMode == 2,
                    showPreviewHint = tooltipMode
                )
            }, { item ->
                object : IAdvancedWorkoutsListItemActionsListener {
                    // Selection and the generic action do nothing here; only the guide and the two
                    // tooltip requests reach the screen listener.
                    override fun onItemSelected() {
                        //ignore
                    }

                    override fun onAction() {
                        //ignore
                    }

                    override fun onShowGuide() {
                        actionsListener.onShowGuide(item)
                    }

                    // Both tooltip requests forward the same item and coordinates and differ only
                    // in the message string.
                    override fun onRequestTrainerNoteTooltip(xPos: Float, yPos: Float, radius: Float) {
                        actionsListener.onShowTooltip(item, xPos, yPos, radius, context.getString(
                            R.string.tap_here_to_check_instructions))
                    }

                    override fun onRequestDetailsTooltip(xPos: Float, yPos: Float, radius: Float) {
                        actionsListener.onShowTooltip(item, xPos, yPos, radius, context.getString(R.string.tap_here_to_check_exercise))
                    }
                }
            })),
            Subadapter.create({ it is TrainingPlanWithExercises }, Transformator.Functional(::TrainingPlanDetailsHeaderView, { item: TrainingPlanWithExercises, _ ->
                val calories = item.planedExercises.sumOf { it.calories }
                // Also passed as the plural quantity, so 1 and 5 exercises can pick different
                // plural forms.
                val exercisesCount = item.planedExercises.size
                val activityPoints = item.planedExercises.sumOf { it.activityPoints }
                // Example: exercises with 120 and 80 calories give "200 " plus the abbreviation.
                // The activity-points line is flagged visible only when the summed points are
                // above zero and the feature is enabled.
                TrainingPlanDetailsHeaderViewModel(
                    item.trainingPlan.label,
                    "$calories ${context.getString(R.string.calories_abbreviation)}",
                    context.resources.getQuantityString(R.plurals.exercises_D, exercisesCount, exercisesCount),
                    context.resources.getQuantityString(com.tortevo.mobile.advanced_workouts.R.plurals.D_activity_points, activityPoints, activityPoints),
                    activityPoints > 0 && isActivityFeatureEnabled
                )
            }, {})),
            Subadapter.create({ it is WeightRecommendationState }, Transformator.Functional({ WeightRecommendationStatusView(16.dp) }, { item: WeightRecommendationState, _ ->
                weightRecommendationViewModelFactory.getViewModelForState(item)
            }, {
                // The only action of the status row is its button, and it forwards to the screen
                // listener.
                object : IWeightRecommendationActionListener {
                    override fun onButtonClicked() {
                        actionsListener.onWeightRecommendationActionClick()
                    }
                }
            })),
            Subadapter.create({ it is Divider }, Transformator.Functional(::DividerView, { _: Divider, _ -> Unit }, {}))
        )

    /**
     * Position within the transformed list, dividers and header rows included.
     */
    override fun getExercisePosition(item: AdvancedWorkoutsExercise) = positionOf(item)

    /**
     * The pending field is set before the refresh so the rebind of this row picks up trainer
     * tooltip mode.
     */
    override fun showTrainerTooltipFor(exercise: AdvancedWorkoutsExercise) {
        pendingExerciseForTrainerTooltip = exercise
        notifyItemChanged(positionOf(exercise))
    }

    /**
     * Same flow as showTrainerTooltipFor, but the rebind uses details tooltip mode (1).
     */
    override fun showDetailsTooltipFor(exercise: AdvancedWorkoutsExercise) {
        pendingExerciseForDetailsTooltip = exercise
        notifyItemChanged(positionOf(exercise))
    }

    /**
     * Rebinds the row with no tooltip, unless a tooltip marker for it is still pending.
     */
    override fun updateExerciseItem(exercise: AdvancedWorkoutsExercise) {
        notifyItemChanged(positionOf(exercise))
    }

    /**
     * A single shared instance, so every divider row is the same object, matched by type in
     * subadapters.
     */
    @Parcelize
    object Divider : Parcelable
}
