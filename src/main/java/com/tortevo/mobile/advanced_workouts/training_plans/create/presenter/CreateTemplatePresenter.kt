/*
 * Drives a screen that builds or edits a training-plan template and saves it through the template
 * interactor. The presenter seeds a working plan from the screen arguments and keeps it updated
 * through a subscription keyed by plan code. Each load asks for a weight-recommendation state,
 * then shows the exercises and name through the list and data adapters. The list adapter holds the
 * current exercises, while the fields below hold the working plan, its label baseline and the last
 * recommendation state. On confirm, flowType and that state decide whether to create, update or
 * just report success; observers for those calls are built once in init, before setView uses them.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create.presenter

import com.tortevo.mobile.adoption_reporting.usecase.IAdoptionReportingUseCase
import com.tortevo.mobile.advanced_workouts.finish.interactor.ITemplateInteractor
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapterArguments
import com.tortevo.mobile.advanced_workouts.track.adapter.IAdvancedWorkoutsTrackListAdapter
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackActionsListener
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivityResultUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationArgs
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.GetOpenStrengthTestPromoUrlUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.PrepareTrainingPlanWithExercisesToCreationUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.create.adapter.CreateTemplateDataAdapterArgs
import com.tortevo.mobile.advanced_workouts.training_plans.create.adapter.ICreateTemplateDataAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.create.navigation.ICreateTemplateNavigation
import com.tortevo.mobile.advanced_workouts.training_plans.create.usecase.ICreateTemplateUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.create.view.ICreateTemplateToolbarView
import com.tortevo.mobile.advanced_workouts.training_plans.create.view.ICreateTemplateView
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.GetWeightRecommendationStateUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.SubscribeTrainingPlanWithExercisesUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.core.presentation.presenter.BasePresenter
import com.tortevo.mobile.core.presentation.presenter.BaseProgressObserver2
import com.tortevo.mobile.core.presentation.view.Progressing
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import com.tortevo.mobile.core.usecases.Subscription
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as the action listener for both the template screen and the exercise rows, so several row
 * callbacks that only apply to tracking a workout are deliberately empty here.
 */
@ScreenScope
class CreateTemplatePresenter @Inject constructor(
    private val useCase: ICreateTemplateUseCase,
    private val args: CreateTemplatePresenterArgs,
    private val exerciseListAdapter: IAdvancedWorkoutsTrackListAdapter,
    private val templateInteractor: ITemplateInteractor,
    private val errorView: NetworkingErrorView,
    private val progressView: Progressing,
    private val tracker: AnalyticsTracker,
    private val navigation: ICreateTemplateNavigation,
    private val dataAdapter: ICreateTemplateDataAdapter,
    private val addExercisesUseCase: @JvmSuppressWildcards ActivityResultUseCase<List<AdvancedWorkoutsExercise>, List<AdvancedWorkoutsExercise>>,
    private val adoptionReportingUseCase: IAdoptionReportingUseCase,
    private val toolbarView: ICreateTemplateToolbarView,
    private val getOpenStrengthTestPromoUrlUseCase: GetOpenStrengthTestPromoUrlUseCase,
    private val getWeightRecommendationStateUseCase: GetWeightRecommendationStateUseCase,
    private val calculateActivityResultUseCase: CalculateWeightRecommendationActivityResultUseCase,
    private val preparePlanWithExercisesUseCase: PrepareTrainingPlanWithExercisesToCreationUseCase,
    private val subscribeTrainingPlanWithExercisesUseCase: SubscribeTrainingPlanWithExercisesUseCase
) : BasePresenter<ICreateTemplateView>(),
    ICreateTemplateActionListener,
    IAdvancedWorkoutsTrackActionsListener {

    companion object {
        /**
         * A label is valid only when its length is in 1..40, so both an empty label and a
         * 41-character label are rejected.
         */
        const val MAX_TEMPLATE_LABEL_LENGTH = 40
    }

    /**
     * Besides 0 and 1, the weight-recommendation branch also accepts 2 and treats it like 0; other
     * values make onCreateTemplate do nothing.
     */
    private var flowType: Int

    /**
     * Working copy of the plan; it is replaced on every load from loadPlanObserver and on each
     * label edit.
     */
    private var trainingPlan: TrainingPlan
    /**
     * Stays null until the first state lookup succeeds; while null, isCalculated and isReCalculate
     * are false and the recommendation action only logs an error.
     */
    private var weightRecommendationState: WeightRecommendationState? = null
    private var couldAddExercises: Boolean = false
    private var trainingPlanWithExercisesSubscription: Subscription? = null
    /**
     * Baseline for isTrainingPlanLabelChanged, reset to the loaded label on each load; for
     * example, loading "Legs" and then typing "Legs A" counts as a change.
     */
    private var trainingPlanLabelBeforeEditing: String

    private val couldAddExercisesObserver: BaseObserver<Boolean>
    /**
     * These observers are nullable vars filled by initObservers; call sites unwrap them with
     * requireNotNull or a safe call.
     */
    private var loadPlanObserver: BaseObserver<TrainingPlanWithExercises>? = null
    private var createTemplateOnlineObserver: UseCaseObserver<TrainingPlanWithExercises>? = null
    private var createTemplateOfflineObserver: UseCaseObserver<TrainingPlanWithExercises>? = null
    private var updateTemplateOnlineObserver: UseCaseObserver<TrainingPlanWithExercises>? = null
    private var updateTemplateOfflineObserver: UseCaseObserver<TrainingPlanWithExercises>? = null

    /**
     * The label baseline starts empty, but it is overwritten by the first load in setView, before
     * any user action can compare against it.
     */
    init {
        flowType = args.flowType
        trainingPlan = args.trainingPlanWithExercises.trainingPlan
        trainingPlanLabelBeforeEditing = ""

        // Must run before setView, which pushes the initial plan into loadPlanObserver.
        initObservers()

        couldAddExercisesObserver = object : BaseObserver<Boolean>() {
            override fun onData(data: Boolean?) {
                super.onData(data)
                // A null result is treated as false, which hides the add-exercise action.
                couldAddExercises = data == true
                toolbarView.changeAddExerciseVisibility(couldAddExercises)
            }
        }
    }

    /**
     * The adapter's list is the source of truth for current exercises, including user removals and
     * edits.
     */
    private fun getCurrentExercises() = exerciseListAdapter.exercises
    private fun getTrainingPlanWithExercises() = TrainingPlanWithExercises(
        trainingPlan = trainingPlan,
        planedExercises = getCurrentExercises()
    )

    private fun isInvalidTrainingPlanLabel() = trainingPlan.label.length !in 1..MAX_TEMPLATE_LABEL_LENGTH

    /**
     * Progress shown here is hidden in showData once the first recommendation lookup finishes,
     * whether it succeeds or fails.
     */
    override fun setView(view: ICreateTemplateView) {
        super.setView(view)
        progressView.showProgress()
        initTrainingPlanWithExercisesFromArgs()
        // Decides from the exercises passed in the arguments, not from the adapter's current list.
        useCase.checkIfAddExercisesEnabled(flowType, args.trainingPlanWithExercises.planedExercises, couldAddExercisesObserver)
        subscribeOnTrainingPlanChanges(trainingPlan.code)
    }

    private fun subscribeOnTrainingPlanChanges(trainingPlanCode: String) {
        // Drops any earlier subscription so only one stream feeds loadPlanObserver, for example
        // when a calculation result brings a new code.
        trainingPlanWithExercisesSubscription?.unsubscribe()
        trainingPlanWithExercisesSubscription = subscribeTrainingPlanWithExercisesUseCase(trainingPlanCode, requireNotNull(loadPlanObserver))
    }

    override fun onViewIsAvailableForInteraction() {
        super.onViewIsAvailableForInteraction()
        // The picker's edited list goes straight to a new state lookup and replaces what is shown,
        // without the DEFAULT value-source mapping done on loads.
        addExercisesUseCase.retrieveResult { editedWorkoutExercises ->
            progressView.showProgress()

            retrieveWeightRecommendationStateAndShowData(editedWorkoutExercises)
        }

        // The result is a plan code; a non-blank code resubscribes so the plan reloads through
        // loadPlanObserver, while null or blank keeps the current subscription.
        calculateActivityResultUseCase.retrieveResult {
            if (!it.isNullOrBlank()) {
                subscribeOnTrainingPlanChanges(it)
            }
        }
    }

    override fun unbindView() {
        // Stops plan updates before the view is detached, so loads cannot reach an unbound view.
        trainingPlanWithExercisesSubscription?.unsubscribe()
        super.unbindView()
    }

    override fun onAddMoreExercises() {
        onAddExercises()
    }

    /**
     * In edit flow, nothing is persisted when the plan is calculated and the label is unchanged;
     * the update observer is fired directly. In create flow: calculated with an unchanged label
     * reports success directly; ReCalculate with a changed label or mismatched exercise sources
     * runs an update but with create observers; anything else creates. Example: flow 0,
     * ReCalculate, same label, every exercise source equals the plan's, which falls through to
     * createTemplate.
     */
    override fun onCreateTemplate() {
        // Flow type 0 creates a new template, 1 edits an existing one
        when (flowType) {
            1 -> {
                if (!isCalculated() || isTrainingPlanLabelChanged()) {
                    return updateTemplate()
                }

                updateTemplateOnlineObserver?.onData(getTrainingPlanWithExercises())
            }
            0 -> {
                if (isCalculated() && !isTrainingPlanLabelChanged()) {
                    trackTemplateCreated()

                    createTemplateOnlineObserver?.onData(getTrainingPlanWithExercises())
                } else if (isReCalculate() && (isTrainingPlanLabelChanged() || exercisesChanged())) {
                    updateTemplate(createTemplateOnlineObserver, createTemplateOfflineObserver)
                } else {
                    createTemplate()
                }
            }
        }
    }

    /**
     * Edit flow leaves with no result; in create flow an uncalculated plan goes back carrying the
     * current plan and exercises.
     */
    override fun onBackPressed() {
        when {
            flowType == 1 -> {
                navigation.goBackWithoutResult()
            }
            // A calculated plan in create flow needs confirmation before leaving. Approval in
            // onBackPressedConfirmed deletes it by code.
            flowType == 0 && isCalculated() -> {
                view?.showBackPressedConfirmationMessage()
            }
            else -> {
                navigation.goBack(getTrainingPlanWithExercises())
            }
        }
    }

    override fun onBackPressedConfirmed() {
        // One observer serves both online and offline paths, so either outcome lands on the
        // landing screen, and errors go to errorView through the base observer.
        val observer = object : BaseProgressObserver2<Unit>(progressView, errorView, null) {
            override fun onData(data: Unit?) {
                super.onData(data)

                navigation.navigateToLanding()
            }
        }
        templateInteractor.deleteTemplate(
            trainingPlanCode = trainingPlan.code,
            onlineObserver = observer,
            offlineObserver = observer,
        )
    }

    override fun onBackPressedApproved() {
        // do nothing
    }

    override fun onAddExercises() {
        // Hands the picker the current exercises so it starts from what is shown.
        addExercisesUseCase.startForResult(exerciseListAdapter.exercises)
    }

    override fun onLabelChanged(label: String) {
        // Only the working copy changes; the label is checked later by isInvalidTrainingPlanLabel
        // and compared with the baseline by isTrainingPlanLabelChanged.
        trainingPlan = trainingPlan.copy(label = label)

        view?.hideIncorrectLabelError()
    }

    override fun onShowGuide(exercise: AdvancedWorkoutsExercise) {
        navigation.showGuide(exercise)
    }

    override fun onExerciseRemoved(exercise: AdvancedWorkoutsExercise) {
        // Checks the adapter's list, so removing the last exercise leaves the screen with the plan
        // and an empty list instead of recalculating.
        if (getCurrentExercises().isEmpty()) {
            navigation.goBack(TrainingPlanWithExercises(
                trainingPlan = trainingPlan,
                planedExercises = emptyList()
            ))
        } else {
            invokeRecalculationIfNeed()
        }
    }

    override fun onExerciseChanged(exercise: AdvancedWorkoutsExercise) {
        invokeRecalculationIfNeed()
    }

    override fun onCheckExercise(exercise: AdvancedWorkoutsExercise) {
        // do nothing
    }

    override fun onCompleteWorkout() {
        // do nothing
    }

    override fun onCompleteWorkoutsConfirmed() {
        // do nothing
    }

    override fun onWeightRecommendationActionClick() {
        // A local copy lets the `is` checks smart-cast the mutable field.
        val weightRecommendationState = weightRecommendationState

        if (weightRecommendationState is WeightRecommendationState.NotCalculated) {
            if (isInvalidTrainingPlanLabel()) {
                view?.showIncorrectLabelError()
                return
            }

            // Flows 0 and 2 send create-style arguments and every other flow sends edit-style
            // ones, while the ReCalculate branch below always sends edit-style ones.
            val args = when (flowType) {
                0, 2 -> {
                    CalculateWeightRecommendationArgs.CreatedOwnTrainingPlanWithExercisesArg(getTrainingPlanWithExercises())
                }

                else -> {
                    CalculateWeightRecommendationArgs.EditedOwnTrainingPlanWithExercisesArg(getTrainingPlanWithExercises())
                }
            }

            calculateActivityResultUseCase.startForResult(args)

            return
        } else if (weightRecommendationState is WeightRecommendationState.ReCalculate) {
            if (isInvalidTrainingPlanLabel()) {
                view?.showIncorrectLabelError()
                return
            }

            val args = CalculateWeightRecommendationArgs.EditedOwnTrainingPlanWithExercisesArg(getTrainingPlanWithExercises())

            calculateActivityResultUseCase.startForResult(args)

            return
        }
        when (weightRecommendationState) {
            WeightRecommendationState.NoStrengthTest -> {
                // Navigates only when the use case returns a URL; null does nothing.
                getOpenStrengthTestPromoUrlUseCase()?.let {
                    navigation.openWebView(it)
                }
            }

            else -> Timber.e("Unexpected case: $weightRecommendationState")
        }
    }

    private fun initObservers() {

        loadPlanObserver = object : BaseObserver<TrainingPlanWithExercises>() {
            override fun onData(data: TrainingPlanWithExercises?) {
                super.onData(data)

                if (data == null) {
                    return
                }

                // Replaces the working plan and resets the label baseline, so an unsaved label
                // edit is overwritten by any later load.
                trainingPlan = data.trainingPlan
                trainingPlanLabelBeforeEditing = data.trainingPlan.label

                val planedExercises = data.planedExercises

                retrieveWeightRecommendationStateAndShowData(
                    planedExercises.map {
                        // An exercise whose source is DEFAULT takes the plan's own source;
                        // exercises with any other source are kept as they are.
                        if (it.exerciseValueSource == ExerciseValueSource.DEFAULT) {
                            it.copy(exerciseValueSource = trainingPlan.exerciseValueSource)
                        } else {
                            it
                        }
                    },
                )
            }
        }

        // The create handlers go to the landing screen, while the update handlers go back with a
        // plan built from the working copy and the adapter, not from the returned data.
        createTemplateOnlineObserver = getTemplateObserver { data ->
            view?.showTemplateCreatedOnlineMessage()

            navigation.navigateToLanding()
        }

        createTemplateOfflineObserver = getTemplateObserver { data ->
            view?.showTemplateCreationAddedToOfflineQueue()

            navigation.navigateToLanding()
        }

        updateTemplateOnlineObserver = getTemplateObserver { data ->
            view?.showTemplateUpdatedOnlineMessage()

            navigation.goBack(getTrainingPlanWithExercises())
        }

        updateTemplateOfflineObserver = getTemplateObserver { data ->
            view?.showTemplateUpdateAddedToOfflineQueue()

            navigation.goBack(getTrainingPlanWithExercises())
        }
    }

    /**
     * The base observer handles progress and errors through errorView; onDataAction runs only
     * after the base onData.
     */
    private fun getTemplateObserver(
        onDataAction: (TrainingPlanWithExercises) -> Unit,
    ) = object : BaseProgressObserver2<TrainingPlanWithExercises>(progressView, errorView, null) {
        override fun onData(data: TrainingPlanWithExercises) {
            super.onData(data)
            onDataAction(data)
        }
    }

    private fun initTrainingPlanWithExercisesFromArgs() {
        var trainingPlan = args.trainingPlanWithExercises.trainingPlan
        // A blank label gets the use case's default, and because it passes through
        // loadPlanObserver it also becomes the baseline, so the default label does not count as
        // changed.
        if (trainingPlan.label.isBlank()) {
            trainingPlan = trainingPlan.copy(
                label = useCase.defaultTemplateLabel
            )
        }
        loadPlanObserver?.onData(args.trainingPlanWithExercises.copy(
            trainingPlan = trainingPlan
        ))
    }

    private fun createTemplate(
        onlineObserver: UseCaseObserver<TrainingPlanWithExercises>? = createTemplateOnlineObserver,
        offlineObserver: UseCaseObserver<TrainingPlanWithExercises>? = createTemplateOfflineObserver
    ) {
        // An invalid label shows the error and also reports an IllegalStateException to the
        // offline observer, but not to the online one.
        if (isInvalidTrainingPlanLabel()) {
            view.showIncorrectLabelError()
            offlineObserver?.onError(IllegalStateException("TrainingPlan length is not correct"))

            return
        }

        // The plan is passed through the prepare use case before it is sent, for both create and
        // update.
        val planWithExercises = preparePlanWithExercisesUseCase(getTrainingPlanWithExercises())

        templateInteractor.createTemplate(
            trainingPlanWithExercises = planWithExercises,
            onlineObserver = requireNotNull(onlineObserver),
            offlineObserver = requireNotNull(offlineObserver),
        )

        // Tracked right after the request is issued, not when a success result arrives.
        trackTemplateCreated()
    }

    private fun updateTemplate(
        onlineObserver: UseCaseObserver<TrainingPlanWithExercises>? = updateTemplateOnlineObserver,
        offlineObserver: UseCaseObserver<TrainingPlanWithExercises>? = updateTemplateOfflineObserver
    ) {
        // Unlike createTemplate, an invalid label here only shows the error and notifies no
        // observer.
        if (isInvalidTrainingPlanLabel()) {
            view?.showIncorrectLabelError()

            return
        }

        val planWithExercises = preparePlanWithExercisesUseCase(getTrainingPlanWithExercises())

        templateInteractor.updateTemplate(
            trainingPlanWithExercises = planWithExercises,
            onlineObserver = requireNotNull(onlineObserver),
            offlineObserver = requireNotNull(offlineObserver)
        )
    }

    private fun retrieveWeightRecommendationStateAndShowData(exercises: List<AdvancedWorkoutsExercise>) {
        // Both success and error render the given list; on error, the previously stored state is
        // kept and shown with it.
        getWeightRecommendationStateUseCase(
            TrainingPlanWithExercises(
                trainingPlan = trainingPlan,
                planedExercises = exercises
            ),
            object : BaseObserver<WeightRecommendationState>() {
                override fun onData(data: WeightRecommendationState) {
                    super.onData(data)

                    weightRecommendationState = data

                    showData(exercises)
                }

                override fun onError(error: Throwable?) {
                    super.onError(error)

                    showData(exercises)
                }
            }
        )
    }

    /**
     * The list is shown with the stored recommendation state and with completion disabled.
     */
    private fun showData(exercises: List<AdvancedWorkoutsExercise>) {
        exerciseListAdapter.setDataToDisplay(
            AdvancedWorkoutsTrackListAdapterArguments(
                exercises = exercises,
                shouldRetrieveDefaultExercises = false,
                weightRecommendationState = weightRecommendationState,
                disableDidComplete = true
            )
        )
        updateViewData()
        // Pairs with the showProgress calls in setView, the picker result and
        // invokeRecalculationIfNeed.
        progressView.hideProgress()
    }

    private fun updateViewData() {
        // Pushes the working label and flowType so the name field and flow-dependent view parts
        // stay in step.
        dataAdapter.setData(
            CreateTemplateDataAdapterArgs(
                templateName = trainingPlan.label,
                flowType = flowType
            )
        )
    }

    /**
     * Sends a funnel event and an adoption report whose exercise count is a string; for example, 5
     * listed exercises give "5".
     */
    private fun trackTemplateCreated() {
        tracker.trackFunnelEvent("Workouts_2_Create_Template_Success")

        val exercisesCount = exerciseListAdapter.exercises.size

        adoptionReportingUseCase.trackReport(
            IAdoptionReportingUseCase.Args(
                category = "AdvancedWorkouts",
                action = "Template_Created",
                data = mapOf(
                    "exercise_number" to exercisesCount.toString()
                )
            )
        )
    }

    private fun invokeRecalculationIfNeed() {
        // Only a Calculated state triggers a new lookup; other states keep what the adapter
        // already shows.
        if (isCalculated()) {
            progressView.showProgress()
            retrieveWeightRecommendationStateAndShowData(getCurrentExercises())
        }
    }

    /**
     * True whenever the working label differs from the label of the last load.
     */
    private fun isTrainingPlanLabelChanged() = trainingPlanLabelBeforeEditing != trainingPlan.label

    private fun isCalculated() = weightRecommendationState is WeightRecommendationState.Calculated
    private fun isReCalculate() = weightRecommendationState is WeightRecommendationState.ReCalculate

    /**
     * True if any current exercise's value source differs from the plan's; an empty list gives
     * false.
     */
    private fun exercisesChanged() = getCurrentExercises().any { it.exerciseValueSource != trainingPlan.exerciseValueSource }
}
