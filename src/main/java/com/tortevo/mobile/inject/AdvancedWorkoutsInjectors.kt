/*
 * Wires two workout screens by hand, the fitness machine history screen and the tracking screen,
 * by assigning their presenter and view fields. Each call creates new objects for one activity, so
 * two screens share only what the ApplicationComponent accessors return. Both builders break a
 * cycle between an adapter and its presenter: a lambda captures a lateinit presenter that is
 * assigned only after the adapter exists.
 */
package com.tortevo.mobile.inject

import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.FitnessMachineDetailsAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.adapter.LabelContainerAdapter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.di.FitnessMachineModule
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter.FitnessMachinePresenter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.usecase.FitnessMachineUseCase
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.view.FitnessMachineView
import com.tortevo.mobile.advanced_workouts.details.adapter.model.ExerciseDetailArguments
import com.tortevo.mobile.advanced_workouts.finish.converter.ExercisesToSubmitExercisesDTOConverter
import com.tortevo.mobile.advanced_workouts.list.converter.ExerciseListUIAttributesConverter
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import com.tortevo.mobile.advanced_workouts.track.AdvancedWorkoutsTrackActivity
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapter
import com.tortevo.mobile.advanced_workouts.track.presenter.AdvancedWorkoutsTrackPresenter
import com.tortevo.mobile.advanced_workouts.track.view.AdvancedWorkoutsTrackView
import com.tortevo.mobile.advanced_workouts.training_plans.common.WeightRecommendationViewModelFactory_Factory
import com.tortevo.mobile.advanced_workouts.utils.SelectedWorkoutsSaver
import com.tortevo.mobile.core.presentation.adapter.helpers.SwipeDragItemHelperCallback
import kotlinx.coroutines.MainScope

/*
 * The advanced-workouts screens' part of the app component: each builds one screen's objects from
 * its module, one instance each per screen (the screen scope), as Dagger would.
 */

internal fun injectFitnessMachineActivity(activity: FitnessMachineActivity) {
    val module = FitnessMachineModule()
    // One use case instance is shared by the chart adapter and the presenter.
    val useCase = FitnessMachineUseCase(AttributesUseCase())
    val chartAdapter = FitnessMachineDetailsAdapter(useCase)
    // Declared before it can be built, because the label adapter has to be created first and only
    // reaches the presenter later.
    lateinit var presenter: FitnessMachinePresenter
    // The lambda reads presenter when it is invoked. If it were invoked before the assignment
    // below, it would throw UninitializedPropertyAccessException.
    val labelAdapter = LabelContainerAdapter { module.provideActionListener(presenter) }
    presenter = FitnessMachinePresenter(labelAdapter, chartAdapter, useCase, module.provideExercise(activity))
    activity.presenter = presenter
    // The view gets the same label and chart adapters that the presenter holds, so both act on one
    // set of rows.
    activity.view = FitnessMachineView(module.provideLabelsAdapter(labelAdapter), chartAdapter)
}

internal fun ApplicationComponent.injectAdvancedWorkoutsTrackActivity(activity: AdvancedWorkoutsTrackActivity) {
    lateinit var presenter: AdvancedWorkoutsTrackPresenter
    // A single instance shared by the row converter and the adapter.
    val attributesUseCase = AttributesUseCase()
    // The { presenter } argument defers reading the lateinit presenter until the adapter asks for
    // it, which has to happen after the assignment below.
    val adapter = AdvancedWorkoutsTrackListAdapter(
        activity,
        ExerciseListUIAttributesConverter(activity, attributesUseCase),
        userProfileMetrics(),
        ExerciseDetailArguments(),
        attributesUseCase,
        { presenter },
        WeightRecommendationViewModelFactory_Factory.newInstance(activity, dateTimeUseCase())
    )
    // Not the activity's own scope: the workout in progress is still saved while the activity goes.
    val coroutineScope = MainScope()
    // The adapter is also the target of the swipe and drag helper, so reordering rows acts on the
    // list that the presenter holds.
    activity.view = AdvancedWorkoutsTrackView(
        adapter, SwipeDragItemHelperCallback(adapter), activity.supportFragmentManager, SelectedWorkoutsSaver(), coroutineScope, activity
    )
    // This form of getParcelableArrayListExtra is deprecated on newer Android versions. A missing
    // extra gives an empty list.
    @Suppress("DEPRECATION")
    val exercises = activity.intent.getParcelableArrayListExtra<AdvancedWorkoutsExercise>(AdvancedWorkoutsTrackActivity.EXTRA_EXERCISES).orEmpty()
    // Only from this assignment on does the adapter's { presenter } lambda return a value. The
    // presenter gets the same coroutine scope as the view.
    presenter = AdvancedWorkoutsTrackPresenter(
        adapter, exercises, systemUtils(), ExercisesToSubmitExercisesDTOConverter(systemUtils(), userProfileMetrics()),
        advancedWorkoutsApi(), activity, coroutineScope
    )
    // The activity receives the same presenter that the adapter reaches through its lambda.
    activity.presenter = presenter
}
