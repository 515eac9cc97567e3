/*
 * initViewComponents finds the picture and the note once and wires the taps to actionsListener; a
 * null listener means taps do nothing. displayData fills the row on each bind and hides parts that
 * have nothing to show. A tooltip request is posted to the picture or the note, so the position is
 * read after layout.
 */
package com.tortevo.mobile.advanced_workouts.list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.listeners.IAdvancedWorkoutsListItemActionsListener
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.viewmodel.AdvancedWorkoutsListItemViewModel
import com.tortevo.mobile.core.presentation.view.IItemView
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.core.util.PicassoUtils

/**
 * An exercise row: picture, name, values line, category and trainer-note mark. A tap on the
 * picture or the note opens the guide; a requested tooltip is asked for once the row is laid out.
 */
class AdvancedWorkoutsListItemView :
    BaseDataView2<AdvancedWorkoutsListItemViewModel, IAdvancedWorkoutsListItemActionsListener>(R.layout.list_view_item_advanced_workouts),
    IItemView<AdvancedWorkoutsExercise, AdvancedWorkoutsListItemViewModel> {

    /**
     * Set in initViewComponents, so displayData must not run before it.
     */
    private lateinit var icon: ImageView
    private lateinit var trainerNote: View

    override fun initViewComponents(rootView: View?) {
        super.initViewComponents(rootView)
        // Requires a non-null root view.
        icon = rootView!!.findViewById(R.id.exercise_icon)
        trainerNote = rootView.findViewById(R.id.trainer_note)
        // A tap anywhere else on the row selects it, while the two views below open the guide.
        rootView.setOnClickListener { actionsListener?.onItemSelected() }
        icon.setOnClickListener { actionsListener?.onShowGuide() }
        trainerNote.setOnClickListener { actionsListener?.onShowGuide() }
    }

    override fun displayData(data: AdvancedWorkoutsListItemViewModel) {
        super.displayData(data)
        rootView.findViewById<TextView>(R.id.exercise_name).text = data.label
        rootView.findViewById<TextView>(R.id.exercise_attributes).apply {
            text = data.attributes
            // GONE rather than INVISIBLE, so an empty values line takes no space.
            visibility = if (data.attributes.isEmpty()) View.GONE else View.VISIBLE
        }
        rootView.findViewById<TextView>(R.id.exercise_tag).apply {
            text = data.categoryName
            visibility = if (data.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        rootView.findViewById<View>(R.id.divider).visibility = if (data.showDivider) View.VISIBLE else View.GONE
        trainerNote.visibility = if (data.showTrainerNote) View.VISIBLE else View.GONE
        icon.background = data.iconBackground
        // An empty url shows the placeholder directly; otherwise Picasso shows it while loading
        // and if loading fails.
        if (data.image.isEmpty()) {
            icon.setImageResource(data.placeholderRes)
        } else {
            PicassoUtils.with(viewContext).load(data.image).placeholder(data.placeholderRes).error(data.placeholderRes).into(icon)
        }
        // 0 or any other value asks for no tooltip.
        when (data.showPreviewHint) {
            1 -> requestTooltip(icon) { x, y, radius -> actionsListener?.onRequestDetailsTooltip(x, y, radius) }
            2 -> requestTooltip(trainerNote) { x, y, radius -> actionsListener?.onRequestTrainerNoteTooltip(x, y, radius) }
        }
    }

    private fun requestTooltip(target: View, request: (Float, Float, Float) -> Unit) {
        // Posted so that it runs after layout, when the size and position are real rather than
        // zero.
        target.post {
            val location = IntArray(2).also(target::getLocationInWindow)
            // Gives the centre and half the larger side, e.g. a 48×40 view at window position
            // (100, 200) gives (124, 220) with radius 24.
            request(location[0] + target.width / 2f, location[1] + target.height / 2f, maxOf(target.width, target.height) / 2f)
        }
    }
}
