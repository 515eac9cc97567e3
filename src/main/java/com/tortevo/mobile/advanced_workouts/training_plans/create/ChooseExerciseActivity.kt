/*
 * Lets the user pick one exercise to append to a plan and hands the grown list back. The activity
 * reads the plan's exercises from its intent and loads the exercise libraries on the IO
 * dispatcher. It lists each exercise with its library label, and a tap returns the old list plus
 * the tapped exercise. ChooseExerciseActivityResultUseCase launches it with the plan's exercises
 * and holds the returned list until the screen asks for it.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Adds an exercise to a plan: lists the exercises of the member's libraries, and a tap leaves with
 * the plan's exercises ([EXTRA_EXERCISES]) and the tapped one after them.
 */
class ChooseExerciseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.select_exercises)
        val list = ListView(this).also(::setContentView)
        // A missing extra gives an empty list, so the result then holds only the chosen exercise.
        val planned = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_EXERCISES, AdvancedWorkoutsExercise::class.java).orEmpty()
        lifecycleScope.launch {
            // A failed load is logged and treated as no libraries, which leaves the list empty
            // instead of closing the screen.
            val libraries = withContext(Dispatchers.IO) { runCatching { TortevoApplication.getComponent().advancedWorkoutsApi().getExerciseLibraries() } }
                .onFailure { Timber.e(it) }.getOrDefault(emptyList())
            val choices = libraries.flatMap { library ->
                library.exercises.map {
                    // Null codes and labels become empty strings. categoryLabel takes the
                    // library's label, which is shown after the exercise's label.
                    AdvancedWorkoutsExercise(it.code.orEmpty(), library.code.orEmpty(), it.label.orEmpty(), categoryLabel = library.label)
                }
            }
            list.adapter = ArrayAdapter(this@ChooseExerciseActivity, android.R.layout.simple_list_item_1, choices.map { "${it.label} · ${it.categoryLabel}" })
            // The result is the planned exercises followed by the tapped one. For example, two
            // planned exercises plus a tap on a third give three, in that order.
            list.setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_EXERCISES, ArrayList(planned + choices[position])))
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_EXERCISES = "exercises"
    }
}

/** Starts [ChooseExerciseActivity] from a screen and hands back the exercises it leaves with; nothing when it was left without a choice. */
class ChooseExerciseActivityResultUseCase(activity: ComponentActivity) :
    ActivityResultUseCase<List<AdvancedWorkoutsExercise>, List<AdvancedWorkoutsExercise>> {

    private var result: List<AdvancedWorkoutsExercise>? = null

    /**
     * The callback only stores what came back. A null, when there is no result intent, clears what
     * was stored.
     */
    private val launcher = activity.registerForActivityResult(Contract) { result = it }

    override fun startForResult(input: List<AdvancedWorkoutsExercise>) = launcher.launch(input)

    /**
     * Delivers a stored result once and then clears it, so later calls do nothing until a new
     * result arrives.
     */
    override fun retrieveResult(callback: (List<AdvancedWorkoutsExercise>) -> Unit) {
        result?.let(callback)
        result = null
    }

    private object Contract : ActivityResultContract<List<AdvancedWorkoutsExercise>, List<AdvancedWorkoutsExercise>?>() {
        override fun createIntent(context: Context, input: List<AdvancedWorkoutsExercise>) =
            Intent(context, ChooseExerciseActivity::class.java).putParcelableArrayListExtra(ChooseExerciseActivity.EXTRA_EXERCISES, ArrayList(input))

        override fun parseResult(resultCode: Int, intent: Intent?): List<AdvancedWorkoutsExercise>? =
            intent?.let { IntentCompat.getParcelableArrayListExtra(it, ChooseExerciseActivity.EXTRA_EXERCISES, AdvancedWorkoutsExercise::class.java) }
    }
}
