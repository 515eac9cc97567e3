/*
 * Shows a filter section for the class list: a header, a label with the current activity and a
 * collapsible list of activities. displayData refills all three from a BaseFilterSectionViewModel
 * and collapses the list each time. A tap on a row sends that activity to the actionsListener, and
 * a tap on the label sends null to clear the choice.
 */
package com.tortevo.mobile.findaclass2.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortevo.mobile.findaclass2.filter.viewmodel.BaseFilterSectionViewModel

/** Picks the activity whose classes are listed; null clears the choice. */
fun interface IActivityFilterListener {
    fun onActivitySelected(activity: String?)
}

/** The filter section of the class list's activities: a tap on the header opens or closes the choices. */
class ActivityFilterSectionView : BaseFilterSectionView<BaseFilterSectionViewModel, IActivityFilterListener>() {

    /**
     * The rows of the list. displayData replaces it, and the adapter reads it at bind time.
     */
    private var choices: List<String> = emptyList()

    override val listAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = choices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = choices[position]
            // The position is captured when the row is bound, e.g. the third row sends choices[2].
            holder.itemView.setOnClickListener { actionsListener.onActivitySelected(choices[position]) }
        }
    }

    /**
     * A tap on the label of the current choice clears the filter by sending null.
     */
    override val selectionLabelClickListener: () -> Unit = { actionsListener.onActivitySelected(null) }

    override val headerClickListener: () -> Unit = {
        binding.categoryList.visibility = if (binding.categoryList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun displayData(data: BaseFilterSectionViewModel) {
        choices = data.choices
        // The adapter reads choices directly, so it has to be told after each replacement, or it
        // keeps showing the old rows.
        listAdapter.notifyDataSetChanged()
        binding.header.text = data.title
        binding.selectionLabel.text = data.selection
        binding.selectionLabel.visibility = if (data.selection == null) View.GONE else View.VISIBLE
        // Every new data collapses the list, so it closes after a pick and stays closed until the
        // header is tapped again.
        binding.categoryList.visibility = View.GONE
    }
}
