/*
 * Reads its filter and title from the parcelled args extra, then asks the refresh use case for all
 * plans and keeps only those whose type equals the filter. The kept plans live in the plans field,
 * which the inline adapter reads for both the item count and binding; each new result replaces the
 * field and redraws the whole list. Binding stores each plan's code as the card root's tag, and
 * onSelect reads that tag back to open the details screen for that plan.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.landing.adapter.IAdvancedWorkoutsTemplateListItemActionsListener
import com.tortevo.mobile.advanced_workouts.landing.viewmodel.AdvancedWorkoutsLandingTemplatesViewModel
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.IRefreshTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.TrainingPlanDetailsActivity
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.advanced_workouts.training_plans.list.view.TemplateListItemRoundedView
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/** Which training plans the list shows ([filter]) and under what [title]. */
@Parcelize
data class TrainingPlansListActivityArgs(val filter: String, val title: String) : Parcelable

/**
 * A list of the member's training plans of one type, as cards: the plans are loaded from the
 * server into the local database, and a card opens its plan's details.
 */
class TrainingPlansListActivity : AppCompatActivity(), IAdvancedWorkoutsTemplateListItemActionsListener {

    /**
     * Set by AndroidInjection.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var refreshTrainingPlansUseCase: IRefreshTrainingPlansUseCase

    /**
     * Empty until the first refresh result arrives, so the list starts blank; each later result
     * replaces it wholesale.
     */
    private var plans: List<TrainingPlan> = emptyList()

    private val adapter = object : RecyclerView.Adapter<CardHolder>() {
        override fun getItemCount() = plans.size

        // Every holder gets a fresh card whose taps call back into this activity's onSelect.
        // viewType is ignored because all rows use the same card.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TemplateListItemRoundedView().let {
            it.actionsListener = this@TrainingPlansListActivity
            it.createView(parent.context, parent)
            CardHolder(it)
        }

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            // onSelect later casts this tag to String to find out which plan was tapped.
            holder.itemView.tag = plans[position].code
            // A plan without an image URL passes an empty string here, and the default workout
            // drawable is passed alongside it.
            holder.card.displayData(AdvancedWorkoutsLandingTemplatesViewModel(plans[position].imageUrl.orEmpty(), R.drawable.img_workout_default))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, as AndroidInjection requires, so the use case
        // is set before any code below uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_plans_list)
        // Throws IllegalArgumentException when the activity is started without the extra that
        // createIntent puts in.
        val args = requireNotNull(IntentCompat.getParcelableExtra(intent, EXTRA_ARGS, TrainingPlansListActivityArgs::class.java))
        title = args.title
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        refreshTrainingPlansUseCase(object : BaseObserver<List<TrainingPlanWithExercises>>() {
            override fun onData(data: List<TrainingPlanWithExercises>) {
                // The type must equal the filter exactly. For example, with filter "a", plans of
                // type "a" are kept and plans of type "A" or "b" are dropped.
                plans = data.map { it.trainingPlan }.filter { it.type == args.filter }
                // The whole list is replaced on each result, so a full data-set change is reported
                // rather than individual item changes.
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Relies on onBindViewHolder having already set the tag on this card's root view.
     */
    override fun onSelect(view: TemplateListItemRoundedView) =
        startActivity(TrainingPlanDetailsActivity.createIntent(this, view.rootView.tag as String))

    private class CardHolder(val card: TemplateListItemRoundedView) : RecyclerView.ViewHolder(card.rootView)

    companion object {
        // The same key is used by createIntent to write the args and by onCreate to read them.
        const val EXTRA_ARGS = "args"

        @JvmStatic
        fun createIntent(context: Context, args: TrainingPlansListActivityArgs): Intent =
            Intent(context, TrainingPlansListActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
