/*
 * Turns the screen's arguments into RecyclerView rows and binds them through two subadapters
 * picked by item type: exercise rows get a view model and an action listener built per bind, and
 * weight recommendation rows get a factory-built view model. A single expanded exercise is tracked
 * by position. Taps, checks, swipes and moves update that position, then the changed rows are
 * notified. Exercise listeners edit attribute values in place, and onExerciseChanged commits the
 * edit: it swaps in a copy of the row, rebinds it and reports it to the screen listener.
 * recyclerView is only assigned in onAttachedToRecyclerView, so isItemVisible and
 * releaseViewComponents depend on the adapter being attached first.
 */
package com.tortevo.mobile.advanced_workouts.track.adapter

import android.content.Context
import android.text.SpannableString

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.details.adapter.model.ExerciseDetailArguments
import com.tortevo.mobile.advanced_workouts.details.adapter.templates.ExerciseDetailsDataHelper
import com.tortevo.mobile.advanced_workouts.details.adapter.templates.InfoBarViewModelFactory
import com.tortevo.mobile.advanced_workouts.details.view.templates.DynamicExerciseView
import com.tortevo.mobile.advanced_workouts.details.view.templates.IExerciseTemplateView
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.DynamicExerciseViewModel
import com.tortevo.mobile.advanced_workouts.list.converter.ExerciseListUIAttributesConverter
import com.tortevo.mobile.advanced_workouts.list.listeners.IWeightRecommendationActionListener
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.UnionAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.usecases.AttributesUseCase
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackActionsListener
import com.tortevo.mobile.advanced_workouts.track.listener.IAdvancedWorkoutsTrackListItemActionsListener
import com.tortevo.mobile.advanced_workouts.track.view.AdvancedWorkoutsTrackListItemView
import com.tortevo.mobile.advanced_workouts.track.viewmodel.AdvancedWorkoutsTrackListItemViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.common.WeightRecommendationViewModelFactory
import com.tortevo.mobile.advanced_workouts.training_plans.common.model.WeightRecommendationState
import com.tortevo.mobile.advanced_workouts.training_plans.common.view.WeightRecommendationStatusView
import com.tortevo.mobile.advanced_workouts.training_plans.dto.ExerciseValueSource
import com.tortevo.mobile.core.dynamic_branding.BrandingDrawableFactory
import com.tortevo.mobile.core.model.UserProfileMetrics
import com.tortevo.mobile.core.presentation.RecyclerViewHolder
import com.tortevo.mobile.core.presentation.adapter.MVPTransformAdapter
import com.tortevo.mobile.core.presentation.adapter.Subadapter
import com.tortevo.mobile.core.presentation.adapter.Transformator
import com.tortevo.mobile.core.presentation.adapter.helpers.SwipeDragItemTouchHelperAdapter
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.inject.scopes.ScreenScope

import java.util.Collections

import javax.inject.Inject
import javax.inject.Provider

/**
 * Adapter rows are an optional WeightRecommendationState at position 0, followed by the exercises.
 * expandedIndex and prevExpandedIndex are adapter positions, and NO_POSITION means no row. Every
 * insert, move or removal must keep them in step with items.
 */
@ScreenScope
class AdvancedWorkoutsTrackListAdapter @Inject constructor(
    private val context: Context,
    private val exerciseListUIAttributesConverter: ExerciseListUIAttributesConverter,
    private val userProfileMetricSet: UserProfileMetrics,
    private val exerciseDetailArguments: ExerciseDetailArguments,
    @JvmField val attributesUseCase: AttributesUseCase,
    @JvmField val actionsListenerProvider: Provider<IAdvancedWorkoutsTrackActionsListener>,
    private val weightRecommendationViewModelFactory: WeightRecommendationViewModelFactory
) : MVPTransformAdapter<AdvancedWorkoutsTrackListAdapterArguments>(),
        IAdvancedWorkoutsTrackListAdapter, SwipeDragItemTouchHelperAdapter {

    companion object {
        /**
         * Category code compared with exercise.categoryCode. A non-machine exercise in this
         * category cannot be swiped away. In setupIndexes, a checked first exercise in this
         * category does not start the first-visit expand animation.
         */
        private const val EGYM_CIRCLE = "egym_circle"
    }

    /**
     * One-shot flag read in the view model builder. The bind of the row at expandedIndex consumes
     * it and resets it to false, so only that next bind animates the expansion.
     */
    @JvmField var animateExpanded: Boolean = false
    /**
     * Collapse counterpart of animateExpanded. The bind of the row at prevExpandedIndex consumes
     * it.
     */
    @JvmField var animateCollapsed: Boolean = false
    /**
     * lateinit, assigned in onAttachedToRecyclerView. Reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Loaded on first use and shared by every unchecked row. LazyThreadSafetyMode.NONE does no
     * locking, so it is only read during binding. The !! throws if the drawable resource cannot be
     * loaded.
     */
    private val bgIconUnchecked by lazy(LazyThreadSafetyMode.NONE) { ContextCompat.getDrawable(context, R.drawable.bg_exercise_unchecked)!! }

    /**
     * Branded background shared by every checked row. It is loaded lazily on the first bind of a
     * checked row while checking is enabled.
     */
    private val bgIconChecked by lazy(LazyThreadSafetyMode.NONE) { BrandingDrawableFactory.getBrandedSolidBg(context) }

    /**
     * True until the first transformData finishes, or until resetFirstVisit clears it.
     * setupIndexes picks an initial expanded row only while it is true, so later data sets keep
     * the current expansion.
     */
    private var isFirstVisit = true
    /**
     * NO_POSITION is -1, which is why setupIndexes can test expandedIndex < 0 for "nothing
     * expanded".
     */
    @JvmField var expandedIndex: Int = RecyclerView.NO_POSITION
    @JvmField var prevExpandedIndex: Int = RecyclerView.NO_POSITION

    /**
     * The recommendation state is added only when it is not FeatureUnavailable and the component
     * flag is on. For example, an available state with the flag on and three exercises gives four
     * rows, with the first exercise at position 1. If the flag is off, the same data gives three
     * rows and the first exercise is at position 0.
     */
    override fun transformData(data: AdvancedWorkoutsTrackListAdapterArguments): List<Any> {
        return mutableListOf<Any>().apply {
            data.weightRecommendationState
                ?.takeIf { it !is WeightRecommendationState.FeatureUnavailable && data.isWeightRecommendationComponentEnable }
                ?.let { add(it) }
            addAll(data.exercises)
        }.also { list ->
            setupIndexes(data.expandedExerciseCode, list)
            // Cleared after setupIndexes, so only the first data set can choose the initial
            // expanded row or trigger the first-visit animation.
            isFirstVisit = false
        }
    }

    /**
     * Each subadapter is picked by a type predicate on the row. Transformator.Functional gets a
     * view factory, a mapper from item and position to a view model, and a factory for the item's
     * action listener.
     */
    override fun subadapters(): List<Subadapter<*, *, *, Any>> {
        return listOf(
            Subadapter.create(
                { it is AdvancedWorkoutsExercise },
                Transformator.Functional(
                    { AdvancedWorkoutsTrackListItemView(userProfileMetricSet, context) },
                    { exercise: AdvancedWorkoutsExercise, pos: Int? ->
                        AdvancedWorkoutsTrackListItemViewModel(
                            exerciseName = SpannableString(exercise.label),
                            maxLines = if (pos == expandedIndex) 4 else 3,
                            photos = exercise.previews.ifEmpty { exercise.icons },
                            videos = exercise.videos,
                            photoPlaceholder = com.tortevo.mobile.base.R.drawable.ic_egym_workout_outlined,
                            description = if (!exercise.machineBased) {
                                // Only non-machine exercises get a converted attribute
                                // description. Machine-based ones show an empty string.
                                exerciseListUIAttributesConverter.convert(exercise)
                            } else {
                                ""
                            },
                            category = exercise.categoryLabel,
                            isChecked = exercise.isChecked,
                            dynamicExerciseViewModel = buildDynamicExerciseViewModel(exercise),
                            checkboxVisible = !exercise.machineBased && domainData.isCheckEnabled,
                            bgDrawable = when {
                                // With checking disabled, no row gets a background drawable,
                                // whatever its checked state.
                                !domainData.isCheckEnabled -> null
                                exercise.isChecked -> bgIconChecked
                                else -> bgIconUnchecked
                            },
                            swipeEnabled = exercise.machineBased
                                    || (!exercise.isChecked && exercise.categoryCode != EGYM_CIRCLE),
                            expanded = pos == expandedIndex,
                            dynamicExerciseViewVisible = !exercise.machineBased,
                            tabsInstructionsVisible = exercise.machineBased && pos == expandedIndex,
                            createBucketsButtonVisible = exercise.machineBased && pos != expandedIndex,
                            animate = when {
                                // true.apply yields true while resetting the flag. For example,
                                // tapping row 3 while row 1 is expanded sets both flags. Binding
                                // row 3 returns animate = true and clears animateExpanded, so
                                // binding row 3 again later returns false.
                                pos == expandedIndex && animateExpanded -> true.apply { animateExpanded = false }
                                // Only the row at prevExpandedIndex consumes the collapse flag.
                                // Any other row binds with animate = false.
                                pos == prevExpandedIndex && animateCollapsed -> true.apply { animateCollapsed = false }
                                else -> false
                            },
                            notes = exercise.notes
                        )
                    },
                    { exercise: AdvancedWorkoutsExercise ->
                        object : IAdvancedWorkoutsTrackListItemActionsListener {
                            // The provider is queried on every callback, and ?. skips the call if
                            // it yields null.
                            override fun onCheckExercise() {
                                actionsListenerProvider.get()?.onCheckExercise(exercise)
                            }

                            // Toggles expansion. Taps on checked non-machine exercises are
                            // ignored. The position is looked up at tap time rather than captured
                            // at bind, because swipes and moves shift rows.
                            override fun onExerciseSelected() {
                                if (exercise.isChecked && !exercise.machineBased) {
                                    return
                                }
                                val exercisePosition = indexOfExercise(exercise)
                                // Tapping the expanded row collapses it, with animation, and
                                // leaves nothing expanded.
                                if (exercisePosition == expandedIndex) {
                                    prevExpandedIndex = expandedIndex
                                    expandedIndex = RecyclerView.NO_POSITION
                                    animateCollapsed = true
                                    notifyItemChanged(prevExpandedIndex)
                                } else {
                                    prevExpandedIndex = expandedIndex
                                    expandedIndex = exercisePosition
                                    animateExpanded = true
                                    // The collapse animation is requested only when the previous
                                    // row is on screen. An off-screen previous row rebinds
                                    // collapsed without animating.
                                    animateCollapsed = isItemVisible(prevExpandedIndex)
                                    notifyItemChanged(prevExpandedIndex)
                                    notifyItemChanged(expandedIndex)
                                }
                            }

                            override fun onShowGuide() {
                                actionsListenerProvider.get()?.onShowGuide(exercise)
                            }

                            // Checked exercises ignore bucket changes. Every UnionAttributeDTO
                            // that is the element type of a SetsAttributeDTO gets the same
                            // selectedPosition, so all sets switch bucket together.
                            override fun onBucketChanged(bucketPosition: Int) {
                                if (exercise.isChecked) {
                                    return
                                }
                                exercise.attributes
                                        .filterIsInstance<SetsAttributeDTO>()
                                        .map { it.elementType }
                                        .filterIsInstance<UnionAttributeDTO>()
                                        .forEach { unionAttributeDTO ->
                                            unionAttributeDTO.selectedPosition = bucketPosition
                                        }
                                // Commits the in-place edit: the row is replaced by a copy,
                                // rebound and reported.
                                onExerciseChanged(exercise)
                            }

                            // Values typed into the view are pulled into the attributes first, so
                            // they are not lost when the row rebinds. The last SetsAttributeDTO is
                            // then duplicated with copy() and appended.
                            override fun onAddSet(view: DynamicExerciseView) {
                                updateExerciseValuesFromView(view, exercise)
                                val templateAttributeDTO = exercise.attributes.findLast { it is SetsAttributeDTO } as SetsAttributeDTO
                                exercise.attributes.add(templateAttributeDTO.copy())
                                onExerciseChanged(exercise)
                            }

                            // sectionIndex counts the SetsAttributeDTOs seen so far, starting at
                            // -1. For attributes [A, Sets, Sets], A gets -1, the first Sets 0 and
                            // the second 1. Attributes whose view tag for that index matches
                            // viewTag are updated in place, with no rebind or notification.
                            override fun onRowItemValueChanged(newValue: String, viewTag: String) {
                                var sectionIndex = -1
                                exercise.attributes.forEach { attributeDTO ->
                                    if (attributeDTO is SetsAttributeDTO) {
                                        sectionIndex++
                                    }
                                    attributesUseCase.forEachAttribute(attributeDTO) { attribute ->
                                        if (attribute.getViewTag(sectionIndex) == viewTag) {
                                            attribute.value = newValue
                                        }
                                    }
                                }
                            }

                            // Uses the same tag matching as onRowItemValueChanged. It also
                            // refreshes the matching field in the view, then reads every field
                            // back from the view into the attributes.
                            override fun onFocusChanged(newValue: String, viewTag: String, view: DynamicExerciseView) {
                                var sectionIndex = -1
                                exercise.attributes.forEach { attributeDTO ->
                                    if (attributeDTO is SetsAttributeDTO) {
                                        sectionIndex++
                                    }
                                    attributesUseCase.forEachAttribute(attributeDTO) { attribute ->
                                        if (attribute.getViewTag(sectionIndex) == viewTag) {
                                            attribute.value = newValue
                                            view.refreshValue(viewTag, exercise)
                                        }
                                    }
                                }
                                updateExerciseValuesFromView(view, exercise)
                            }

                            // position counts SetsAttributeDTOs only, not all attributes. An index
                            // out of range is ignored and nothing is committed.
                            override fun onRowRemoved(position: Int) {
                                val setsElement = exercise.attributes.filterIsInstance<SetsAttributeDTO>().getOrNull(position)
                                if (setsElement != null) {
                                    exercise.attributes.remove(setsElement)
                                    onExerciseChanged(exercise)
                                }
                            }

                            // Finishing input commits the values already written into the
                            // attributes.
                            override fun onActionDone() {
                                onExerciseChanged(exercise)
                            }

                            // Each attribute is looked up in the view under its view tag for its
                            // section index. Only non-null view values overwrite the attribute.
                            // The same exercise instance is changed and returned.
                            fun updateExerciseValuesFromView(view: IExerciseTemplateView, exercise: AdvancedWorkoutsExercise): AdvancedWorkoutsExercise {
                                var sectionIndex = -1
                                exercise.attributes.forEach { attributeDTO ->
                                    if (attributeDTO is SetsAttributeDTO) {
                                        sectionIndex++
                                    }
                                    attributesUseCase.forEachAttribute(attributeDTO) { attribute ->
                                        view.getValue(attribute.getViewTag(sectionIndex))?.let { attribute.value = it }
                                    }
                                }
                                return exercise
                            }
                        }
                    }
                )
            ),
            Subadapter.create(
                { it is WeightRecommendationState },
                Transformator.Functional(
                    { WeightRecommendationStatusView() },
                    { state: WeightRecommendationState, _: Int? ->
                        weightRecommendationViewModelFactory.getViewModelForState(state)
                    },
                    { _: WeightRecommendationState ->
                        object : IWeightRecommendationActionListener {
                            // The recommendation row's button press is forwarded to the screen
                            // listener. The listener ignores the state it was built for.
                            override fun onButtonClicked() {
                                actionsListenerProvider.get()?.onWeightRecommendationActionClick()
                            }
                        }
                    }
                )
            )
        )
    }

    /**
     * Reads the current rows, so swipes, moves and committed copies are reflected. The
     * recommendation row is left out.
     */
    override fun getExercises(): List<AdvancedWorkoutsExercise> {
        return items.filterIsInstance<AdvancedWorkoutsExercise>()
    }

    /**
     * Returns null when no recommendation row is shown, for example when transformData filtered
     * the state out.
     */
    override fun getWeightRecommendationState() = items.filterIsInstance<WeightRecommendationState>().firstOrNull()

    /**
     * Checking the expanded row collapses it with animation. The row is rebound either way, so its
     * checkbox, background and swipe flag refresh.
     */
    override fun onExerciseChecked(position: Int, exercise: AdvancedWorkoutsExercise) {
        if (position == expandedIndex) {
            prevExpandedIndex = expandedIndex
            expandedIndex = RecyclerView.NO_POSITION
            animateCollapsed = true
        }
        notifyItemChanged(position)
    }

    /**
     * No-op when nothing is expanded. The collapse does not animate, because animateCollapsed is
     * left unchanged.
     */
    override fun onCompleteWorkout() {
        if (expandedIndex == RecyclerView.NO_POSITION) {
            return
        }
        prevExpandedIndex = expandedIndex
        expandedIndex = RecyclerView.NO_POSITION
        notifyItemChanged(prevExpandedIndex)
    }

    override fun resetFirstVisit() {
        isFirstVisit = false
    }

    /**
     * findViewHolderForLayoutPosition returns null for positions with no laid-out holder, so only
     * rows that currently have views release their components.
     */
    override fun releaseViewComponents() {
        for (i in 0 until itemCount) {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(i) as? RecyclerViewHolder<*>
            viewHolder?.view?.releaseViewComponents()
        }
    }

    /**
     * Any row may be dropped over any other.
     */
    override fun canDropOver(currentPosition: Int, targetPosition: Int) = true

    override fun getDragDirs(position: Int): Int? = null

    /**
     * Rows are swapped, not shifted, so only the two positions trade places. With row 2 expanded,
     * moving 2 to 3 makes expandedIndex 3. With row 3 expanded, the same move makes it 2.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (expandedIndex == fromPosition) {
            expandedIndex = toPosition
        } else if (expandedIndex == toPosition) {
            expandedIndex = fromPosition
        }
        if (prevExpandedIndex == fromPosition) {
            prevExpandedIndex = toPosition
        } else if (prevExpandedIndex == toPosition) {
            prevExpandedIndex = fromPosition
        }
        // Collections.swap matches the index swapping above. The items list and the tracked
        // positions must change together.
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Indexes are adjusted before removeAt. Rows after the removed one shift down by one, so with
     * row 4 expanded, swiping row 2 makes expandedIndex 3. A removed expanded row becomes
     * NO_POSITION.
     */
    override fun onItemSwipe(position: Int, direction: Int) {
        // The item is read before removeAt so it can be reported after removal.
        val item = items[position]
        when {
            expandedIndex == position -> expandedIndex = RecyclerView.NO_POSITION
            expandedIndex > position -> expandedIndex--
        }
        when {
            prevExpandedIndex == position -> prevExpandedIndex = RecyclerView.NO_POSITION
            prevExpandedIndex > position -> prevExpandedIndex--
        }
        items.removeAt(position)
        notifyItemRemoved(position)
        // Only exercise removals reach the screen listener. Swiping the recommendation row just
        // drops it from the list.
        if (item is AdvancedWorkoutsExercise) {
            actionsListenerProvider.get()?.onExerciseRemoved(item)
        }
    }

    /**
     * Checked exercises return 0, which disables swiping. Every other row, including the
     * recommendation row, can be swiped toward the start.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (items[viewHolder.bindingAdapterPosition].let { it is AdvancedWorkoutsExercise && it.isChecked }) 0 else ItemTouchHelper.START
    }

    /**
     * Casts the holder's view to the exercise row view and switches it to the drag-active look.
     * onEndDrag returns it to idle.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as RecyclerViewHolder<*>).view.let { it as AdvancedWorkoutsTrackListItemView }.setDragActiveState()
    }

    override fun onEndDrag(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as RecyclerViewHolder<*>).view.let { it as AdvancedWorkoutsTrackListItemView }.setDragIdleState()
    }

    /**
     * The RecyclerView is kept for the visibility checks and for releasing view components.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * A row's view components are released as soon as it leaves the window, before the base class
     * handles the detach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder<BaseDataView2<Any?, Any?>>) {
        holder.view.releaseViewComponents()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Builds arguments that can be fed back into transformData. getOrNull returns null for
     * NO_POSITION, so expandedExerciseCode is null when nothing is expanded. The exercises come
     * from the current rows, not from the original data.
     */
    fun getArguments() = AdvancedWorkoutsTrackListAdapterArguments(
        exercises = exercises.toMutableList(),
        isCheckEnabled = domainData.isCheckEnabled,
        expandedExerciseCode = (items.getOrNull(expandedIndex) as? AdvancedWorkoutsExercise)?.code,
        weightRecommendationState = domainData.weightRecommendationState,
        isWeightRecommendationComponentEnable = domainData.isWeightRecommendationComponentEnable
    )

    /**
     * Example: with rows [state, A, B] and code "B", expandedIndex becomes 2. A blank or unknown
     * code falls back to the first exercise at 1. With no exercises, indexOfFirst yields -1, which
     * equals NO_POSITION.
     */
    private fun setupIndexes(expandedExerciseCode: String?, dataList: List<Any>) {
        val mainExercisePosition = dataList.indexOfFirst { it is AdvancedWorkoutsExercise }
        val exercise = dataList.getOrNull(mainExercisePosition) as? AdvancedWorkoutsExercise
        val isMainExerciseChecked = exercise != null && exercise.isChecked &&
                exercise.categoryCode != EGYM_CIRCLE
        // Handle case when initializes with first checked exercise
        if (isFirstVisit && isMainExerciseChecked) {
            animateExpanded = true
        }
        // handle incoming position
        if (expandedIndex < 0 && isFirstVisit) {
            val exerciseCode = expandedExerciseCode?.takeIf { it.isNotBlank() }
            val codeIndex = exerciseCode?.let { dataList.indexOfFirst { it is AdvancedWorkoutsExercise && it.code == exerciseCode } }
            expandedIndex = codeIndex?.takeIf { it >= 0 } ?: mainExercisePosition
        }
    }

    /**
     * The range is inclusive at both ends. The layout manager is cast to LinearLayoutManager for
     * its visible-position queries.
     */
    internal fun isItemVisible(position: Int): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        return position in firstVisible..lastVisible
    }

    /**
     * Equality lookup first, then a match by code. A listener holds the exercise it was bound
     * with, but onExerciseChanged may have replaced that row with a copy whose exerciseValueSource
     * differs. The return inside forEach exits indexOfExercise itself.
     */
    private fun indexOfExercise(exercise: AdvancedWorkoutsExercise): Int {
        var i = items.indexOf(exercise)
        if (i >= 0) {
            return i
        }
        i = 0
        items.forEach { item ->
            if (item is AdvancedWorkoutsExercise && item.code == exercise.code) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Does nothing when the exercise is no longer in the list, for example after it was swiped
     * away. Nothing is rebound or reported in that case.
     */
    private fun onExerciseChanged(exercise: AdvancedWorkoutsExercise) {
        val position = indexOfExercise(exercise)
        if (position >= 0) {
            // The DEFAULT source reaches InfoBarViewModelFactory when the row rebinds, so an
            // edited exercise shows the info bar for default values.
            val mappedExercise = exercise.copy(exerciseValueSource = ExerciseValueSource.DEFAULT)
            items[position] = mappedExercise
            notifyItemChanged(position)
            actionsListenerProvider.get()?.onExerciseChanged(mappedExercise)
        }
    }

    /**
     * The template view model comes from ExerciseDetailsDataHelper. Only its info bar is replaced,
     * with one chosen by the exercise's value source.
     */
    private fun buildDynamicExerciseViewModel(exercise: AdvancedWorkoutsExercise): DynamicExerciseViewModel {
        val dynamicExerciseVM = ExerciseDetailsDataHelper.getViewModel(exercise, userProfileMetricSet, context, exerciseDetailArguments)
        return dynamicExerciseVM.copy(infoBarViewModel = InfoBarViewModelFactory.getViewModel(exercise.exerciseValueSource, context))
    }
}
