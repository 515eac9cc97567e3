/*
 * Binds one exercise row of the track list. initViewComponents wires the content, check box and
 * icon taps to the item actions listener and inserts a DynamicExerciseView into the dynamic
 * container. displayData then fills the texts, icon, check box, expansion and that table from the
 * view model. The row's actions listener is handed to the table on every bind, so table edits
 * reach the same listener as the row's taps. A dragged row is shown by dimming the whole row.
 */
package com.tortevo.mobile.advanced_workouts.track.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.details.view.templates.DynamicExerciseView
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackListItemActionsListener
import com.tortevo.mobile.advanced_workouts.track.viewmodel.AdvancedWorkoutsTrackListItemViewModel
import com.tortevo.mobile.core.model.UserProfileMetrics
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2

/**
 * One exercise of the track list. A tap on the exercise expands or collapses it, a tap on its
 * picture opens its guide, the check box marks it done; expanded, it shows the trainer's notes
 * and the table of its values.
 */
class AdvancedWorkoutsTrackListItemView(
    metrics: UserProfileMetrics,
    context: Context
) : BaseDataView2<AdvancedWorkoutsTrackListItemViewModel, IAdvancedWorkoutsTrackListItemActionsListener>(
    R.layout.list_view_item_track_advanced_workouts
), IItemView<AdvancedWorkoutsExercise, AdvancedWorkoutsTrackListItemViewModel> {

    /**
     * Created with the row and reused for every bind; its view is made and added once in
     * initViewComponents, which must run before displayData.
     */
    private val dynamicExerciseView = DynamicExerciseView()

    override fun initViewComponents(rootView: View) {
        super.initViewComponents(rootView)
        // The listeners use safe calls, so a tap before an actions listener is set does nothing.
        rootView.findViewById<View>(R.id.content).setOnClickListener { actionsListener?.onExerciseSelected() }
        rootView.findViewById<View>(R.id.check_exercise).setOnClickListener { actionsListener?.onCheckExercise() }
        rootView.findViewById<View>(R.id.exercise_icon).setOnClickListener { actionsListener?.onShowGuide() }
        val dynamicContent = rootView.findViewById<FrameLayout>(R.id.dynamic_content)
        dynamicContent.addView(dynamicExerciseView.createView(viewContext, dynamicContent))
    }

    override fun displayData(data: AdvancedWorkoutsTrackListItemViewModel) {
        rootView.findViewById<TextView>(R.id.exercise_name).apply {
            text = data.exerciseName
            maxLines = data.maxLines
        }
        // showText hides a null or empty text, so a missing category, description or note takes no
        // space.
        rootView.findViewById<TextView>(R.id.exercise_tag).showText(data.category)
        rootView.findViewById<TextView>(R.id.exercise_attributes).showText(data.description)
        rootView.findViewById<ImageView>(R.id.exercise_icon).apply {
            setImageResource(data.photoPlaceholder)
            background = data.bgDrawable
        }
        rootView.findViewById<CheckBox>(R.id.check_exercise).apply {
            visibility = if (data.checkboxVisible) View.VISIBLE else View.GONE
            isChecked = data.isChecked
        }
        val expanded = rootView.findViewById<ViewGroup>(R.id.expanded_container)
        expanded.visibility = if (data.expanded) View.VISIBLE else View.GONE
        // Fades in from transparent only when the item is both expanded and marked to animate;
        // otherwise its alpha is left as it is.
        if (data.animate && data.expanded) {
            expanded.alpha = 0f
            expanded.animate().alpha(1f)
        }
        rootView.findViewById<TextView>(R.id.trainer_note).showText(data.notes)
        // The table's visibility has its own flag, apart from the expanded container's.
        dynamicExerciseView.rootView.visibility = if (data.dynamicExerciseViewVisible) View.VISIBLE else View.GONE
        // Set before displayData so the table's callbacks from this bind go to the row's current
        // listener.
        dynamicExerciseView.actionsListener = actionsListener
        dynamicExerciseView.displayData(data.dynamicExerciseViewModel)
    }

    fun setDragActiveState() {
        // An alpha of 0.7 marks the row being dragged; setDragIdleState restores full opacity.
        rootView.alpha = DRAGGED_ALPHA
    }

    fun setDragIdleState() {
        rootView.alpha = 1f
    }

    override fun releaseViewComponents() {
        // The table is released before the row's own components.
        dynamicExerciseView.releaseViewComponents()
        super.releaseViewComponents()
    }

    private fun TextView.showText(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val DRAGGED_ALPHA = 0.7f
    }
}
