/*
 * Extension functions on ApplicationComponent build the training-plan use cases and screen objects
 * by calling generated factories and module provider methods directly. Most builders make new
 * instances on each call, so two refresh use cases do not share a correct-and-save use case. The
 * weight-calculation view model and the create-template screen each make one
 * RefreshTrainingPlanUseCase and pass it to templateInteractor. The weight-calculation view model
 * also passes it to the create and update builders. The screen injectors fill activity fields and
 * hand some use cases the activity's lifecycleScope, so coroutines started in that scope are
 * cancelled when the activity is destroyed.
 */
package com.tortevo.mobile.inject

import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.advanced_workouts.details.adapter.model.ExerciseDetailArguments
import com.tortevo.mobile.advanced_workouts.list.converter.ExerciseListUIAttributesConverter
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivityResultUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.WeightRecommendationViewModelFactory_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.GetOpenStrengthTestPromoUrlUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.create.ChooseExerciseActivityResultUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.create.CreateTemplateActivity
import com.tortevo.mobile.advanced_workouts.training_plans.details.TrainingPlanDetailsActivity
import com.tortevo.mobile.advanced_workouts.training_plans.details.adapter.TrainingPlansDetailsListAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.create.presenter.CreateTemplatePresenter
import com.tortevo.mobile.advanced_workouts.training_plans.create.presenter.CreateTemplatePresenterArgs
import com.tortevo.mobile.advanced_workouts.training_plans.create.usecase.CreateTemplateUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.GetWeightRecommendationStateUseCase_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.SubscribeTrainingPlanWithExercisesUseCase
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.advanced_workouts.converter.TrainingPlanWithExercisesFromDatabaseConverter
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.finish.interactor.ITemplateInteractor
import com.tortevo.mobile.advanced_workouts.finish.interactor.TemplateInteractor
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationModule
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationModule_ProvideTemplateInteractorFactory
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationModule_ProvidesRefreshTrainingPlanUseCaseFactory
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationExecutor_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationReducer
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationStoreFactory_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.mvi.CalculateWeightRecommendationViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CalculateWeightRecommendationUseCase_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.CreateOwnTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.usecase.UpdateTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.GetTrainingPlanByCodeUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.PrepareTrainingPlanWithExercisesToCreationUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.CorrectAndSaveTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.CorrectAndSaveTrainingPlansUseCase_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.IRefreshTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlansUseCase_Factory
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListModule
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListModule_ProvideRefreshTrainingPlansUseCaseFactory
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlanDTOConverter
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlansDTOConverter

/*
 * The training-plans part of the app component: the use cases that keep the plans in the local
 * database, and the objects of the training-plan screens, built through their Dagger factories
 * and modules as Dagger would.
 */

fun ApplicationComponent.correctAndSaveTrainingPlansUseCase(): CorrectAndSaveTrainingPlansUseCase =
    CorrectAndSaveTrainingPlansUseCase_Factory.newInstance(
        networkInfoUseCase(), appDatabase().trainingPlansDAO(), appDatabase().workoutExerciseDAO()
    )

/**
 * Each call makes a new refresh use case with a new correct-and-save use case and DTO converter.
 * It reads and writes through the training plans DAO and fetches through the advanced workouts
 * API.
 */
fun ApplicationComponent.refreshTrainingPlanUseCase(): RefreshTrainingPlanUseCase =
    RefreshTrainingPlanUseCase_Factory.newInstance(
        appDatabase().trainingPlansDAO(), TrainingPlanDTOConverter(), advancedWorkoutsApi(), correctAndSaveTrainingPlansUseCase()
    )

/**
 * The refresh-all use case gets the app-wide coroutine scope and the network info. It goes through
 * the list module's provider method, so callers see it as IRefreshTrainingPlansUseCase. The module
 * here is a new throwaway instance.
 */
fun ApplicationComponent.refreshTrainingPlansUseCase(): IRefreshTrainingPlansUseCase =
    TrainingPlansListModule_ProvideRefreshTrainingPlansUseCaseFactory.provideRefreshTrainingPlansUseCase(
        TrainingPlansListModule(),
        RefreshTrainingPlansUseCase_Factory.newInstance(
            appDatabase().trainingPlansDAO(), advancedWorkoutsApi(), coroutineAppScope(), correctAndSaveTrainingPlansUseCase(),
            TrainingPlansDTOConverter(TrainingPlanDTOConverter()), networkInfoUseCase()
        )
    )

/**
 * Looks plans up in the training plans DAO and converts the database rows with a new converter on
 * each call.
 */
fun ApplicationComponent.getTrainingPlanByCodeUseCase() =
    GetTrainingPlanByCodeUseCase(appDatabase().trainingPlansDAO(), TrainingPlanWithExercisesFromDatabaseConverter())

/**
 * Needs only systemUtils. Each call returns a new instance.
 */
fun ApplicationComponent.prepareTrainingPlanWithExercisesToCreationUseCase() =
    PrepareTrainingPlanWithExercisesToCreationUseCase(systemUtils())

/** The interactor that saves and deletes own plans, online or queued offline. */
fun ApplicationComponent.templateInteractor(
    module: CalculateWeightRecommendationModule,
    refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase
): ITemplateInteractor {
    // This converter belongs to the interactor only. The create and update use cases built below
    // get their own converters.
    val exercisesConverter = ExercisesToSubmitExercisesDTOConverter(systemUtils(), userProfileMetrics())
    // The caller's module and refresh use case are passed through. Callers that also build create
    // and update use cases can then give all three the same refresh use case.
    return CalculateWeightRecommendationModule_ProvideTemplateInteractorFactory.provideTemplateInteractor(
        module,
        TemplateInteractor(
            createOwnTrainingPlanUseCase(refreshTrainingPlanUseCase), updateTrainingPlanUseCase(refreshTrainingPlanUseCase),
            advancedWorkoutsApi(), appDatabase().trainingPlansDAO(), appDatabase().workoutExerciseDAO(),
            exercisesConverter, objectMapper(), coroutineAppScope()
        )
    )
}

/**
 * Private and called only by the builders in this file. The refresh use case comes from the
 * caller, so it can be the one the interactor also holds.
 */
private fun ApplicationComponent.createOwnTrainingPlanUseCase(refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase) =
    CreateOwnTrainingPlanUseCase(
        advancedWorkoutsApi(), ExercisesToSubmitExercisesDTOConverter(systemUtils(), userProfileMetrics()), objectMapper(),
        refreshTrainingPlanUseCase
    )

/**
 * Same inputs as the create use case except the object mapper. It shares the caller's refresh use
 * case.
 */
private fun ApplicationComponent.updateTrainingPlanUseCase(refreshTrainingPlanUseCase: RefreshTrainingPlanUseCase) =
    UpdateTrainingPlanUseCase(
        advancedWorkoutsApi(), ExercisesToSubmitExercisesDTOConverter(systemUtils(), userProfileMetrics()), refreshTrainingPlanUseCase
    )

/** The weight-calculation screen's view model, with its store, executor and use cases. */
fun ApplicationComponent.calculateWeightRecommendationViewModel(): CalculateWeightRecommendationViewModel {
    // One module instance serves both the refresh use case provider and templateInteractor below.
    val module = CalculateWeightRecommendationModule()
    // This refresh use case comes from the module's provider method, not the factory. The
    // calculation, create, update and interactor use cases below all get this one instance.
    val refreshTrainingPlanUseCase = CalculateWeightRecommendationModule_ProvidesRefreshTrainingPlanUseCaseFactory
        .providesRefreshTrainingPlanUseCase(
            module, appDatabase().trainingPlansDAO(), TrainingPlanDTOConverter(), advancedWorkoutsApi(), correctAndSaveTrainingPlansUseCase()
        )
    // The executor combines the plan lookup by code with the calculation use case. The calculation
    // use case runs in the app-wide scope and reports through the prediction success and failure
    // handlers. The executor also gets the create and update use cases and the template
    // interactor.
    val executor = CalculateWeightRecommendationExecutor_Factory.newInstance(
        getTrainingPlanByCodeUseCase(),
        CalculateWeightRecommendationUseCase_Factory.newInstance(
            advancedWorkoutsApi(), coroutineAppScope(), predictionUpdateFailureHandler(), predictionUpdateSuccessHandler(),
            refreshTrainingPlanUseCase, networkInfoUseCase()
        ),
        createOwnTrainingPlanUseCase(refreshTrainingPlanUseCase),
        updateTrainingPlanUseCase(refreshTrainingPlanUseCase),
        templateInteractor(module, refreshTrainingPlanUseCase)
    )
    // The view model is constructed directly, not through a ViewModelProvider. Each call therefore
    // builds a new view model with its own store, reducer and executor.
    return CalculateWeightRecommendationViewModel(
        CalculateWeightRecommendationStoreFactory_Factory.newInstance(storeFactory(), CalculateWeightRecommendationReducer(), executor)
    )
}

/**
 * The create-template screen: its presenter drives the activity (view, navigation, name, toolbar,
 * progress) and the track screen's exercise list adapter; the plan is followed in the screen's own scope.
 */
internal fun ApplicationComponent.injectCreateTemplateActivity(activity: CreateTemplateActivity) {
    // The adapter and the presenter need each other. The adapter gets the lambda { presenter },
    // which reads this variable only when called. If the lambda runs before the assignment below,
    // it throws UninitializedPropertyAccessException.
    lateinit var presenter: CreateTemplatePresenter
    // One AttributesUseCase is shared by the list converter and the adapter, so both work from the
    // same instance.
    val attributesUseCase = AttributesUseCase()
    // This is the track screen's list adapter, reused here. Its weight recommendation factory gets
    // the activity and the date-time use case.
    val adapter = AdvancedWorkoutsTrackListAdapter(
        activity, ExerciseListUIAttributesConverter(activity, attributesUseCase), userProfileMetrics(), ExerciseDetailArguments(),
        attributesUseCase, { presenter }, WeightRecommendationViewModelFactory_Factory.newInstance(activity, dateTimeUseCase())
    )
    // Here the module feeds only templateInteractor.
    val module = CalculateWeightRecommendationModule()
    // Built with the factory, not the module's provider, and passed only to templateInteractor.
    val refreshTrainingPlanUseCase = RefreshTrainingPlanUseCase_Factory.newInstance(
        appDatabase().trainingPlansDAO(), TrainingPlanDTOConverter(), advancedWorkoutsApi(), correctAndSaveTrainingPlansUseCase()
    )
    // The activity fills several constructor slots, so the argument order must match the
    // presenter's constructor. requireNotNull throws IllegalArgumentException if the intent has no
    // CreateTemplatePresenterArgs under EXTRA_ARGS. The weight-state and plan-subscription use
    // cases run in the activity's lifecycleScope.
    presenter = CreateTemplatePresenter(
        CreateTemplateUseCase(activity),
        requireNotNull(IntentCompat.getParcelableExtra(activity.intent, CreateTemplateActivity.EXTRA_ARGS, CreateTemplatePresenterArgs::class.java)),
        adapter,
        templateInteractor(module, refreshTrainingPlanUseCase),
        NetworkingErrorView(activity),
        activity,
        analyticsTracker(),
        activity,
        activity,
        ChooseExerciseActivityResultUseCase(activity),
        adoptionReportingUseCase(),
        activity,
        GetOpenStrengthTestPromoUrlUseCase(featureRepository()),
        GetWeightRecommendationStateUseCase_Factory.newInstance(
            advancedWorkoutsApi(), featureRepository(), activity.lifecycleScope, getTrainingPlanByCodeUseCase(), networkInfoUseCase()
        ),
        CalculateWeightRecommendationActivityResultUseCase(activity),
        prepareTrainingPlanWithExercisesToCreationUseCase(),
        SubscribeTrainingPlanWithExercisesUseCase(
            appDatabase().trainingPlansDAO(), TrainingPlanWithExercisesFromDatabaseConverter(), activity.lifecycleScope
        )
    )
    // Assigned only after the presenter exists. Only from here on can the adapter's lambda return
    // it.
    activity.presenter = presenter
    // The activity gets the same adapter object that the presenter holds.
    activity.adapter = adapter
}

/** The plan details screen: its list, the plan followed in the screen's scope, and the weight calculation. */
internal fun ApplicationComponent.injectTrainingPlanDetailsActivity(activity: TrainingPlanDetailsActivity) {
    // The adapter gets the activity itself and a lambda that returns the activity, along with a
    // list converter and the feature repository.
    activity.adapter = TrainingPlansDetailsListAdapter(
        activity, { activity }, ExerciseListUIAttributesConverter(activity, AttributesUseCase()), featureRepository(),
        WeightRecommendationViewModelFactory_Factory.newInstance(activity, dateTimeUseCase())
    )
    // The plan subscription runs in the activity's lifecycleScope, so it ends when the activity is
    // destroyed.
    activity.subscribeTrainingPlanWithExercisesUseCase = SubscribeTrainingPlanWithExercisesUseCase(
        appDatabase().trainingPlansDAO(), TrainingPlanWithExercisesFromDatabaseConverter(), activity.lifecycleScope
    )
    // The weight recommendation state is also worked out in the activity's lifecycleScope, using
    // the plan lookup by code and the network info.
    activity.getWeightRecommendationStateUseCase = GetWeightRecommendationStateUseCase_Factory.newInstance(
        advancedWorkoutsApi(), featureRepository(), activity.lifecycleScope, getTrainingPlanByCodeUseCase(), networkInfoUseCase()
    )
    // Reads the results that the weight calculation hands back to this activity.
    activity.calculateActivityResultUseCase = CalculateWeightRecommendationActivityResultUseCase(activity)
}
