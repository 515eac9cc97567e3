/*
 * Shows every activity level as a bound row and marks the one that holds the member's points.
 * onCreate injects the client, sets the shared rows layout and starts load, which fetches the
 * levels inside the activity's lifecycle coroutine and fills the rows container. On failure it
 * shows an error view whose retry calls load again.
 */
package com.tortevo.mobile.activity.activity_levels_info_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.activity.R
import com.tortevo.mobile.activity.activity_levels_info_screen.viewmodel.ActivityLevelInfoViewModel
import com.tortevo.mobile.activity.client.ActivityClient
import com.tortevo.mobile.activity.databinding.ViewActivityLevelsInfoListItemBinding
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The activity levels, with the level of the member given under [EXTRA_MEMBER] (the signed-in
 * member without it) highlighted.
 */
class ActivityLevelsInfoActivity : AppCompatActivity() {

    @Inject
    lateinit var client: ActivityClient

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because load, started below, reads client.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.activity_levels)
        setContentView(R.layout.activity_rows_list)
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            // createIntent stores a null extra when no member is given, so this falls back to the
            // signed-in member's uuid, which is empty when the credentials have none.
            val member = intent.getStringExtra(EXTRA_MEMBER) ?: client.uuid()
            val levels = try {
                runAsyncAwait { client.getActivityLevels(member) }
            } catch (e: Exception) {
                NetworkingErrorView(this@ActivityLevelsInfoActivity).showError(e) { load() }
                // Leaving here keeps the rows as they were; the retry runs the whole load again.
                return@launch
            }
            val rows = findViewById<LinearLayout>(R.id.rows)
            // Clearing first keeps a repeated load from stacking a second set of rows under the
            // first.
            rows.removeAllViews()
            // A level is the member's when its inclusive range holds the points: 150 points mark a
            // 100..199 level, and with shared bounds such as 0..100 and 100..200, 100 points mark
            // both.
            levels.levels.forEach { level ->
                DataBindingUtil.inflate<ViewActivityLevelsInfoListItemBinding>(
                    layoutInflater, R.layout.view_activity_levels_info_list_item, rows, true
                ).setViewModel(ActivityLevelInfoViewModel(
                    levelTitle = level.title,
                    levelRanges = getString(R.string.activity_level_range_D_D, level.minPoints, level.maxPoints),
                    levelDescription = level.description,
                    levelIndicatorIcon = ContextCompat.getDrawable(this@ActivityLevelsInfoActivity, R.drawable.ic_activity_level),
                    isUserLevel = levels.points in level.minPoints..level.maxPoints,
                    isRecommendedLevel = level.recommended,
                ))
            }
        }
    }

    companion object {
        const val EXTRA_MEMBER = "member"

        fun createIntent(context: Context, memberUuid: String? = null): Intent =
            Intent(context, ActivityLevelsInfoActivity::class.java).putExtra(EXTRA_MEMBER, memberUuid)
    }
}
