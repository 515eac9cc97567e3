/*
 * Defines what the track presenter needs from the exercise list adapter: reading its exercises and
 * weight-recommendation state, reporting checks and completion, replacing what it shows, and
 * releasing its views.
 */
package com.tortevo.mobile.advanced_workouts.track.adapter;

import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise;
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState;

import java.util.List;

/**
 * The exercise list of a workout or plan, as its presenter sees it.
 */
public interface IAdvancedWorkoutsTrackListAdapter {

    List<AdvancedWorkoutsExercise> getExercises();

    WeightRecommendationState getWeightRecommendationState();

    /**
     * In the shown presenter, position is the exercise's index plus one whenever a
     * weight-recommendation state is set.
     */
    void onExerciseChecked(int position, AdvancedWorkoutsExercise exercise);

    void onCompleteWorkout();

    void resetFirstVisit();

    void setDataToDisplay(AdvancedWorkoutsTrackListAdapterArguments data);

    void releaseViewComponents();
}
