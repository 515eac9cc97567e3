/*
 * Hosts the plan editor and leaves its decisions to CreateTemplatePresenter. User input goes to
 * the presenter, and the presenter drives the screen back through the view, navigation,
 * data-adapter and toolbar interfaces implemented here. The exercise list uses the injected
 * track-list adapter with an ItemTouchHelper built on it. The presenter is bound in onCreate after
 * every listener is set, told the screen is interactive on each onResume, and unbound in
 * onDestroy.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.tab.AdvancedWorkoutsTabbedActivity
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.create.adapter.CreateTemplateDataAdapterArgs
import com.tortevo.mobile.advanced_workouts.training_plans.create.adapter.ICreateTemplateDataAdapter
import com.tortevo.mobile.advanced_workouts.training_plans.create.navigation.ICreateTemplateNavigation
import com.tortevo.mobile.advanced_workouts.training_plans.create.presenter.CreateTemplatePresenter
import com.tortevo.mobile.advanced_workouts.training_plans.create.presenter.CreateTemplatePresenterArgs
import com.tortevo.mobile.advanced_workouts.training_plans.create.view.ICreateTemplateToolbarView
import com.tortevo.mobile.advanced_workouts.training_plans.create.view.ICreateTemplateView
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.core.presentation.adapter.helpers.SwipeDragItemHelperCallback
import com.tortevo.mobile.core.presentation.view.Progressing
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The host of the create-template screen: a plan to create or edit (its args under [EXTRA_ARGS]),
 * its name, its exercises (a swipe removes one) and the save button. Leaving an edit hands the plan back under
 * [EXTRA_TRAINING_PLAN]; a saved plan leads to the advanced-workouts landing.
 */
class CreateTemplateActivity : AppCompatActivity(), ICreateTemplateView, ICreateTemplateNavigation,
    ICreateTemplateDataAdapter, ICreateTemplateToolbarView, Progressing {

    /**
     * Set by AndroidInjection.inject at the start of onCreate, before any use.
     */
    @Inject
    lateinit var presenter: CreateTemplatePresenter

    @Inject
    lateinit var adapter: AdvancedWorkoutsTrackListAdapter

    /**
     * Kept so that the menu, rebuilt after invalidateOptionsMenu, shows the add item as the
     * presenter last set it.
     */
    private var addExerciseVisible = false
    /**
     * Both are looked up on every access, so they only work after setContentView.
     */
    private val label get() = findViewById<EditText>(R.id.template_label)
    private val labelContainer get() = findViewById<TextInputLayout>(R.id.template_label_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the injected fields are set before anything else in onCreate
        // uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_template)
        findViewById<RecyclerView>(R.id.exercise_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            ItemTouchHelper(SwipeDragItemHelperCallback(adapter)).attachToRecyclerView(it)
        }
        // Every edit of the name reaches the presenter, including one made by setData.
        label.doAfterTextChanged { presenter.onLabelChanged(it.toString()) }
        findViewById<View>(R.id.save_template_button).setOnClickListener { presenter.onCreateTemplate() }
        findViewById<View>(R.id.add_template_container).setOnClickListener { presenter.onAddExercises() }
        // Back presses go to the presenter, which decides whether to ask for confirmation; the
        // system back alone no longer closes the screen.
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
        // Bound last, so any call the presenter makes back into the screen finds the list and
        // listeners ready.
        presenter.setView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewIsAvailableForInteraction()
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_exercise_menu, menu)
        // The item follows addExerciseVisible, which starts as false, so the item starts hidden.
        menu.findItem(R.id.add_exercises).isVisible = addExerciseVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.add_exercises) return super.onOptionsItemSelected(item)
        presenter.onAddMoreExercises()
        return true
    }

    override fun changeAddExerciseVisibility(visible: Boolean) {
        addExerciseVisible = visible
        invalidateOptionsMenu()
    }

    override fun setData(args: CreateTemplateDataAdapterArgs) {
        // The text is replaced only when it differs, so a name echoed back by the presenter does
        // not reset the cursor or fire another change.
        if (label.text.toString() != args.templateName) label.setText(args.templateName)
    }

    override fun showProgress() {
        findViewById<View>(R.id.progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<View>(R.id.progress).visibility = View.GONE
    }

    override fun showIncorrectLabelError() {
        labelContainer.error = getString(R.string.validator_workout_name)
    }

    override fun hideIncorrectLabelError() {
        labelContainer.error = null
    }

    /**
     * Only the positive button reaches the presenter; cancel just closes the dialog.
     */
    override fun showBackPressedConfirmationMessage() {
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_workout_question)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.onBackPressedConfirmed() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showTemplateCreatedOnlineMessage() = toast(R.string.workout_is_created_successfully)

    /**
     * Offline creation and offline update show the same message.
     */
    override fun showTemplateCreationAddedToOfflineQueue() = toast(R.string.submit_workout_offline_message)

    override fun showTemplateUpdatedOnlineMessage() = toast(R.string.workout_updated_message)

    override fun showTemplateUpdateAddedToOfflineQueue() = toast(R.string.submit_workout_offline_message)

    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    override fun goBackWithoutResult() = finish()

    /**
     * The edited plan goes back to the caller under EXTRA_TRAINING_PLAN with RESULT_OK.
     */
    override fun goBack(trainingPlanWithExercises: TrainingPlanWithExercises) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_TRAINING_PLAN, trainingPlanWithExercises))
        finish()
    }

    override fun navigateToLanding() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing landing in the back stack is reused and the
        // screens above it are cleared. This screen finishes as well.
        startActivity(AdvancedWorkoutsTabbedActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /** The guide is the exercise's first video, when it has one. */
    override fun showGuide(exercise: AdvancedWorkoutsExercise) {
        exercise.videos.firstOrNull()?.let(::openWebView)
    }

    /**
     * The URL opens in whichever app handles ACTION_VIEW for it.
     */
    override fun openWebView(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    companion object {
        const val EXTRA_ARGS = "args"
        const val EXTRA_TRAINING_PLAN = "trainingPlan"

        // The args travel in the intent as a Parcelable under EXTRA_ARGS.
        fun createIntent(context: Context, args: CreateTemplatePresenterArgs): Intent =
            Intent(context, CreateTemplateActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
