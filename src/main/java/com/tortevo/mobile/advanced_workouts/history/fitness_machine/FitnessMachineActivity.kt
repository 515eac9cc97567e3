/*
 * Shows one exercise's history chart and label toggles. onCreate injects the fields, titles the
 * screen with the exercise's label, builds the view and binds it to the presenter, and onDestroy
 * unbinds it. createIntent puts the exercise under EXTRA_EXERCISE for onCreate to read.
 */
package com.tortevo.mobile.advanced_workouts.history.fitness_machine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.navigation.IFitnessMachineNavigation
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.presenter.FitnessMachinePresenter
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.view.FitnessMachineView
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The history of one fitness-machine exercise, given under [EXTRA_EXERCISE]: its chart and labels.
 */
class FitnessMachineActivity : AppCompatActivity(), IFitnessMachineNavigation {

    @Inject
    lateinit var presenter: FitnessMachinePresenter

    @Inject
    lateinit var view: FitnessMachineView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before anything below uses
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The title is null when the extra is missing.
        title = intent.getParcelableExtra<AdvancedWorkoutsExercise>(EXTRA_EXERCISE)?.label
        setContentView(view.createView(this, null))
        presenter.setView(view)
    }

    override fun onDestroy() {
        // Unbinds before the activity is torn down.
        presenter.unbindView()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_EXERCISE = "exercise"

        fun createIntent(context: Context, exercise: AdvancedWorkoutsExercise): Intent =
            Intent(context, FitnessMachineActivity::class.java).putExtra(EXTRA_EXERCISE, exercise)
    }
}
