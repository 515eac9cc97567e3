/*
 * Lists either the member's booked classes or their personal-training sessions, chosen by the
 * boolean that newInstance stores. While resumed, it listens on the event bus for schedule loads.
 * Each FinishedEvent and each resume rebuild the list from the schedule store, so a load that
 * finished while paused still shows on return. Registering in onResume and unregistering in
 * onPause must stay paired.
 */
package com.tortevo.mobile.myaccount.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.tortevo.mobile.R
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.task.EventBusManager
import com.tortevo.mobile.findaclass2.list.describe
import com.tortevo.mobile.groupx.task.LoadGroupXMyScheduleTask

/** The member's booked classes, or personal-training sessions, as last loaded; shown again after each load. */
class MyScheduleFragment : Fragment() {

    companion object {
        private const val ARG_PT_SESSIONS = "ptSessions"

        /**
         * Create pages through this so that requireArguments() in show() finds the flag; true
         * picks ptSessions and false picks classes.
         */
        fun newInstance(ptSessions: Boolean) = MyScheduleFragment().apply { arguments = bundleOf(ARG_PT_SESSIONS to ptSessions) }
    }

    private lateinit var list: ListView

    private val scheduleListener = object : LoadGroupXMyScheduleTask.Listener {
        // A started load changes nothing on screen.
        override fun onEventMainThread(event: LoadGroupXMyScheduleTask.StartedEvent) {}

        override fun onEventMainThread(event: LoadGroupXMyScheduleTask.FinishedEvent) = show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_find_a_class2_list, container, false).also {
            list = it.findViewById(R.id.class_list)
            // When there are no items the adapter is empty, and this label shows instead of the
            // rows.
            list.emptyView = it.findViewById(R.id.empty_label)
        }

    override fun onResume() {
        super.onResume()
        EventBusManager.getInstance().registerListener(scheduleListener)
        show()
    }

    override fun onPause() {
        EventBusManager.getInstance().unregisterListener(scheduleListener)
        super.onPause()
    }

    private fun show() {
        val schedule = TortevoApplication.getComponent().myScheduleStore().get()
        // When the store has no schedule yet this is null, and orEmpty() then gives an empty list.
        val items = if (requireArguments().getBoolean(ARG_PT_SESSIONS)) schedule?.ptSessions else schedule?.classes
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items.orEmpty().map { it.describe(requireContext()) })
    }
}
