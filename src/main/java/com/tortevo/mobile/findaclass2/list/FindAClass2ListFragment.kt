/*
 * Lists the group classes of the chain's clubs that start within seven days from now, narrowed to
 * one activity if the member picks one. onViewCreated loads the clubs and then their classes on
 * the IO dispatcher and keeps the result in classes. show rebuilds both the filter section and the
 * list from classes and chosenActivity, and a pick in the filter sets chosenActivity and calls
 * show again without loading. A failed load is logged and leaves an empty list.
 */
package com.tortevo.mobile.findaclass2.list

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.R
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.task.TaskLauncher
import com.tortevo.mobile.findaclass2.filter.view.ActivityFilterSectionView
import com.tortevo.mobile.findaclass2.filter.view.IActivityFilterListener
import com.tortevo.mobile.findaclass2.filter.viewmodel.BaseFilterSectionViewModel
import com.tortevo.mobile.findaclass2.list.task.LoadCanonicalClassesTask
import com.tortevo.mobile.groupx.model.GroupXClass
import com.tortevo.mobile.my_profile.task.LoadCompaniesTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The classes of the chain's clubs in the coming week: the clubs and their classes are loaded from
 * the server into the device's storage, then listed by start. The activity filter section above the
 * list narrows them to one activity.
 */
class FindAClass2ListFragment : Fragment() {

    companion object {
        const val FRAGMENT_TAG = "FindAClass2ListFragment"

        /**
         * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
         */
        private val WEEK = TimeUnit.DAYS.toMillis(7)

        @JvmStatic
        fun newInstance(): FindAClass2ListFragment = FindAClass2ListFragment()
    }

    private lateinit var list: ListView
    /**
     * Created together with the fragment; its view is built in onCreateView.
     */
    private val activityFilter = ActivityFilterSectionView()
    private var classes: List<GroupXClass> = emptyList()
    private var chosenActivity: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.fragment_find_a_class2_list, container, false) as ViewGroup).also {
            list = it.findViewById(R.id.class_list)
            // Index 0 puts the filter section before the list in the root layout.
            it.addView(activityFilter.createView(inflater.context, it), 0)
            // A pick or a clear only re-renders from the classes already held.
            activityFilter.actionsListener = IActivityFilterListener { chosen -> chosenActivity = chosen; show() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The tasks run synchronously, so they run on the IO dispatcher. Any exception is
            // logged and becomes an empty list.
            classes = withContext(Dispatchers.IO) { runCatching(::loadClasses) }
                .onFailure { Timber.e(it) }.getOrDefault(emptyList())
            // Runs back on the main thread, as lifecycleScope launches there, so the views can be
            // changed.
            show()
        }
    }

    private fun loadClasses(): List<GroupXClass> {
        val context = requireContext()
        // launchSync blocks this IO thread until the clubs are loaded; data holds them.
        val companies = LoadCompaniesTask().also { TaskLauncher.initTask(context, it).launchSync() }.data
        val now = TortevoApplication.getComponent().systemUtils().currentTime()
        // The window runs from now to now plus one week, e.g. a now of 1,000,000 gives an end of
        // 605,800,000.
        val task = LoadCanonicalClassesTask(companies.map { it.uuid }.toTypedArray(), now, now + WEEK)
        TaskLauncher.initTask(context, task).launchSync()
        // The task loads a day more on each side; only the classes that start in the coming week are listed.
        return task.data.filter { it.startTime in now..now + WEEK }.sortedBy { it.startTime }
    }

    private fun show() {
        // The choices are the distinct non-null categories of all loaded classes, not only of the
        // shown ones, so another activity stays selectable after a pick.
        activityFilter.displayData(BaseFilterSectionViewModel(getString(R.string.filter_activity), chosenActivity, classes.mapNotNull { it.category }.distinct()))
        // With no chosen activity every class is shown; otherwise only the classes of that
        // category are shown.
        val shown = classes.filter { chosenActivity == null || it.category == chosenActivity }
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, shown.map { it.describe(requireContext()) })
        // The empty label is shown whenever the filtered list has no rows.
        list.emptyView = view?.findViewById(R.id.empty_label)
    }
}

/** One line for a class: its start, title and activity. */
fun GroupXClass.describe(context: android.content.Context): String =
    DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_WEEKDAY) +
        "  $title" + (category?.let { " · $it" } ?: "")
