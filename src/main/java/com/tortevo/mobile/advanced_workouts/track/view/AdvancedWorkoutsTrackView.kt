/*
 * Builds the workout-tracking screen on a data-bound layout. It sets up the exercise list with
 * swipe and drag gestures, shows progress from the view model, and raises confirmation dialogs
 * whose positive buttons call back into the actions listener. A global layout listener is added in
 * initViewComponents and removed in releaseViewComponents; it hides the button container while the
 * soft keyboard seems open. saveState and restoreState keep the adapter's exercise arguments in
 * SelectedWorkoutsSaver rather than the Bundle, and run on coroutines, so both finish after the
 * methods return.
 */
package com.tortevo.mobile.advanced_workouts.track.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.databinding.ActivityAdvancedWorkoutsEditListBinding
import com.tortevo.mobile.advanced_workouts.track.adapter.AdvancedWorkoutsTrackListAdapter
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackActionsListener
import com.tortevo.mobile.advanced_workouts.track.viewmodel.EditExercisesViewModel
import com.tortevo.mobile.advanced_workouts.utils.SelectedWorkoutsSaver
import com.tortevo.mobile.core.extensions.orZero
import com.tortevo.mobile.core.presentation.adapter.decorations.VerticalListMarginItemDecoration
import com.tortevo.mobile.core.presentation.adapter.helpers.SwipeDragItemHelperCallback
import com.tortevo.mobile.core.presentation.view.impl.DataBindingView
import com.tortevo.mobile.core.util.AlertDialogHelper
import com.tortevo.mobile.inject.scopes.ScreenScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ScreenScope
class AdvancedWorkoutsTrackView @Inject constructor(
        private val adapter: AdvancedWorkoutsTrackListAdapter,
        private val swipeDragItemHelperCallback: SwipeDragItemHelperCallback,
        private val fragmentManager: FragmentManager,
        private val workoutsSaver: SelectedWorkoutsSaver,
        private val coroutineScope: CoroutineScope,
        private val context: Context) :
    DataBindingView<ActivityAdvancedWorkoutsEditListBinding, EditExercisesViewModel, IAdvancedWorkoutsTrackActionsListener>(layoutResId = R.layout.activity_advanced_workouts_edit_list),
    IAdvancedWorkoutsTrackView {

    override fun initViewComponents(rootView: View?) {
        super.initViewComponents(rootView)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(viewContext)
            itemAnimator = DefaultItemAnimator()
            adapter = this@AdvancedWorkoutsTrackView.adapter
            addItemDecoration(VerticalListMarginItemDecoration(viewContext, 16, 8, 16, 16))

            // Gestures are handled by the injected callback, which decides which swipes and drags
            // are allowed.
            ItemTouchHelper(swipeDragItemHelperCallback)
                    .attachToRecyclerView(binding.recyclerView)
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The listener property is declared further down, but it is set up in the constructor, so
        // it already exists here.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun displayData(data: EditExercisesViewModel?) {
        super.displayData(data)
        // When data or its progress is null, orZero supplies the value instead of null.
        val progress = data?.progress.orZero()
        binding.progress.setProgress(progress, true)
    }

    override fun showFinishConfirmationMessage() {
        AlertDialogHelper.create(viewContext).apply {
            setMessage(context.getString(R.string.complete_workout_question))
            setPositiveButton(R.string.yes) { _, _ ->
                actionsListener.onCompleteWorkoutsConfirmed()
            }
            setNegativeCancelDismissButton()
        }.show()
    }

    override fun showBackPressedConfirmationMessage() {
        AlertDialogHelper.create(viewContext).apply {
            setMessage(context.getString(R.string.exit_workout_question))
            setPositiveButton(R.string.yes) { _, _ ->
                actionsListener.onBackPressedApproved()
            }
            setNegativeCancelDismissButton()
        }.show()
    }

    override fun showAutoTrackingNotification() {
        AutoTrackingNotificationFragment.newInstance().show(fragmentManager)
    }

    override fun releaseViewComponents() {
        // A dead observer throws if asked to remove a listener, so the call is guarded.
        if (binding.root.viewTreeObserver.isAlive) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }

        adapter.releaseViewComponents()
        super.releaseViewComponents()
    }

    /**
     * For example, a 2000 px root view gives a 500 px threshold.
     */
    private fun calculateApproximateKeyboardHeight(screenHeight: Int): Int = screenHeight / 4

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)

        val screenHeight = binding.root.rootView.height

        // rect.bottom is the position above soft keypad or device button.
        // If keypad is shown, the rect.bottom is smaller than the screen height.
        val keypadHeight = screenHeight - rect.bottom

        // A quarter of the screen height is taken as the approximate keypad height.
        val calculatedKeyboardHeight = calculateApproximateKeyboardHeight(screenHeight)
        binding.buttonContainer.visibility =
            if (keypadHeight > calculatedKeyboardHeight) View.GONE else View.VISIBLE
    }

    override fun saveState(outState: Bundle?) {
        super.saveState(outState)
        // The copy flags the saved arguments as a progress save and leaves the adapter's own
        // arguments unchanged.
        coroutineScope.launch {
            workoutsSaver.saveExercises(context, adapter.getArguments().copy(isWorkoutProgressSaving = true))
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        coroutineScope.launch {
            val restored = workoutsSaver.restoreExercises(context)
            // If the restore fails, the adapter keeps whatever data it already shows.
            if (restored.isSuccess) {
                adapter.setDataToDisplay(restored.getOrThrow())
            }
        }
    }
}
