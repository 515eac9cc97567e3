/*
 * Renders a DynamicExerciseViewModel into three parts of the sets_exercise_view layout: a title
 * strip, a column of ExerciseRowItemView rows, and an info bar. Every row gets rowListener, which
 * forwards its events to actionsListener, and for focus changes and added sets also passes this
 * view. Each displayData call rebuilds all three parts, releasing the rows of the previous call
 * first; releaseViewComponents releases them again before the base class's own cleanup.
 */
package com.tortevo.mobile.advanced_workouts.details.view.templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.details.listeners.OnRowChangedListener
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.DynamicExerciseViewModel
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleAttributeTitle
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateViewModel
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackListItemActionsListener
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2

/**
 * An exercise's values as a table: a title per value, then one row per set (or one row of the
 * exercise's own values), the last one ending in an add-set button and the others in remove
 * buttons while the exercise can be edited, and an info bar below. What the user does in the rows
 * goes to the exercise's listener.
 */
class DynamicExerciseView :
    BaseDataView2<DynamicExerciseViewModel, IAdvancedWorkoutsTrackListItemActionsListener>(R.layout.sets_exercise_view),
    IExerciseTemplateView {

    private val attributesUseCase = AttributesUseCase()
    /**
     * Rows built by the last displayData, kept so their components can be released later.
     */
    private val rows = mutableListOf<ExerciseRowItemView>()

    /**
     * One listener shared by all rows; events are dropped while actionsListener is null.
     */
    private val rowListener = object : OnRowChangedListener {
        override fun onRowItemValueChanged(value: String, tag: String) {
            actionsListener?.onRowItemValueChanged(value, tag)
        }

        override fun onFocusChanged(value: String, tag: String) {
            actionsListener?.onFocusChanged(value, tag, this@DynamicExerciseView)
        }

        override fun onActionDone() {
            actionsListener?.onActionDone()
        }

        override fun onSetAdded() {
            actionsListener?.onAddSet(this@DynamicExerciseView)
        }

        override fun onRowRemoved(position: Int) {
            actionsListener?.onRowRemoved(position)
        }
    }

    override fun displayData(data: DynamicExerciseViewModel) {
        val titles = rootView.findViewById<LinearLayout>(R.id.attribute_title_container)
        titles.removeAllViews()
        // Only SimpleAttributeTitle entries get a column; other title kinds in the list are
        // skipped.
        data.titlesList.filterIsInstance<SimpleAttributeTitle>().forEach { title ->
            val titleView = LayoutInflater.from(viewContext).inflate(R.layout.title_simple_attribute_view, titles, false) as TextView
            titleView.text = title.title
            // Width 0 with weight 1 gives each title an equal share of the strip.
            titles.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val buttonSize = viewContext.resources.getDimensionPixelSize(R.dimen.add_exercise_item_size)
        // Reserves buttonSize pixels at the end of the title strip, the same width the rows get
        // for their button, whenever rows may show an add or remove button; height 0 keeps it from
        // taking vertical room.
        if (data.isEditable && (data.hasSets || data.isDeletable)) {
            titles.addView(View(viewContext), LinearLayout.LayoutParams(buttonSize, 0))
        }

        val values = rootView.findViewById<LinearLayout>(R.id.values_container)
        // Rows of the previous data are released before their views go, so the list ends up
        // holding only the new rows.
        releaseRows()
        values.removeAllViews()
        data.valuesList.forEachIndexed { position, items ->
            val row = ExerciseRowItemView()
            values.addView(row.createView(viewContext, values))
            row.actionsListener = rowListener
            // Only the last row gets the add-set button. Example: three sets, editable, give false
            // for positions 0 and 1 and true for 2; without sets no row gets it. The remove flag
            // is the same for every row.
            row.displayData(SimpleExerciseTemplateViewModel(
                itemList = items,
                addSetsEnabled = data.isEditable && data.hasSets && position == data.valuesList.lastIndex,
                isDeletable = data.isEditable && data.isDeletable,
                buttonSize = buttonSize,
                position = position
            ))
            rows += row
        }

        val info = rootView.findViewById<TextView>(R.id.info)
        val infoBar = data.infoBarViewModel
        // With no info bar the view is hidden and its old text and colors stay as they were.
        info.visibility = if (infoBar == null) View.GONE else View.VISIBLE
        if (infoBar != null) {
            info.text = infoBar.text
            info.setTextColor(infoBar.textColor)
            info.setBackgroundColor(infoBar.backgroundColor)
            // Icon at the start side only (left in LTR, right in RTL).
            info.setCompoundDrawablesRelativeWithIntrinsicBounds(infoBar.infoBarIcon, 0, 0, 0)
        }
    }

    /**
     * Searches the whole tree by tag; a missing view or one that is not an EditText gives null.
     */
    override fun getValue(viewTag: String): String? = (rootView.findViewWithTag<View>(viewTag) as? EditText)?.text?.toString()

    /**
     * Shows again the value that the exercise holds for the field with this tag.
     */
    fun refreshValue(viewTag: String, exercise: AdvancedWorkoutsExercise) {
        // Starts at -1 so an exercise without sets matches the -1 section tags, and the first
        // SetsAttributeDTO becomes section 0.
        var sectionIndex = -1
        exercise.attributes.forEach { attribute ->
            if (attribute is SetsAttributeDTO) {
                // Example: attributes [sets, sets] give indexes 0 and 1; an attribute after a set
                // shares that set's index.
                sectionIndex++
            }
            attributesUseCase.forEachAttribute(attribute) {
                // Each match is written, so a tag that matches twice ends with the later value.
                if (it.getViewTag(sectionIndex) == viewTag) {
                    (rootView.findViewWithTag<View>(viewTag) as? EditText)?.setText(it.value)
                }
            }
        }
    }

    override fun releaseViewComponents() {
        releaseRows()
        super.releaseViewComponents()
    }

    private fun releaseRows() {
        // Clearing the list lets a later release or displayData start from an empty list.
        rows.forEach { it.releaseViewComponents() }
        rows.clear()
    }
}
