package com.tortevo.mobile.advanced_workouts.tab

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The tabs of the member's workouts and training plans. */
class AdvancedWorkoutsTabbedActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AdvancedWorkoutsTabbedActivity::class.java)
    }
}
