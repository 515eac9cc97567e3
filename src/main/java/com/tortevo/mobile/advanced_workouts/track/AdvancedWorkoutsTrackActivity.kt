/*
 * onCreate injects the fields, links the view and the presenter both ways, and sends the complete
 * button and back presses to the presenter. A fresh start asks the presenter to show the workout;
 * a recreated activity restores the view state that onSaveInstanceState saved. onDestroy releases
 * the view and then unbinds the presenter.
 */
package com.tortevo.mobile.advanced_workouts.track

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.track.presenter.AdvancedWorkoutsTrackPresenter
import com.tortevo.mobile.advanced_workouts.track.view.AdvancedWorkoutsTrackView
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The host of the track screen of a workout whose exercises are given under [EXTRA_EXERCISES].
 * When the screen comes back, the workout in progress is restored.
 */
class AdvancedWorkoutsTrackActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: AdvancedWorkoutsTrackPresenter

    @Inject
    lateinit var view: AdvancedWorkoutsTrackView

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.track_workout)
        setContentView(view.createView(this, null))
        // The view reports the user's actions to the presenter.
        view.actionsListener = presenter
        presenter.setView(view)
        findViewById<View>(R.id.complete_workout_btn).setOnClickListener { presenter.onCompleteWorkout() }
        // An enabled callback takes the back press, so the presenter decides what happens instead
        // of the activity just finishing.
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
        // Only a fresh start loads the workout; after recreation the saved state is used instead,
        // so the workout is not loaded again.
        if (savedInstanceState == null) presenter.showWorkout() else view.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view adds its own state after the framework's.
        view.saveState(outState)
    }

    override fun onDestroy() {
        // The view is released before the presenter is unbound.
        view.releaseViewComponents()
        presenter.unbindView()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_EXERCISES = "exercises"

        /**
         * Copied into an ArrayList because putParcelableArrayListExtra takes an ArrayList.
         */
        fun createIntent(context: Context, exercises: List<AdvancedWorkoutsExercise>): Intent =
            Intent(context, AdvancedWorkoutsTrackActivity::class.java).putParcelableArrayListExtra(EXTRA_EXERCISES, ArrayList(exercises))
    }
}
