package com.tortevo.mobile.advanced_workouts.training_plans.list

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import kotlinx.parcelize.Parcelize

/** Which training plans the list shows ([filter]) and under what [title]. */
@Parcelize
data class TrainingPlansListActivityArgs(val filter: String, val title: String) : Parcelable

/** A list of the member's training plans. */
class TrainingPlansListActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ARGS = "args"

        @JvmStatic
        fun createIntent(context: Context, args: TrainingPlansListActivityArgs): Intent =
            Intent(context, TrainingPlansListActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
