/*
 * Lists the gym's ranking as one bound row per member, with the signed-in member's row on a
 * highlighted background. load fetches the ranking through the injected client inside the
 * activity's lifecycle coroutine, clears the rows container and inflates a row for each entry, and
 * viewModelOf turns an entry into display text. Each row's listener opens
 * ActivityLevelsInfoActivity for that entry's member, and a failed fetch shows an error view whose
 * retry runs load again.
 */
package com.tortevo.mobile.activity.gym_ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.activity.R
import com.tortevo.mobile.activity.activity_levels_info_screen.ActivityLevelsInfoActivity
import com.tortevo.mobile.activity.client.ActivityClient
import com.tortevo.mobile.activity.client.GymRankingEntryDTO
import com.tortevo.mobile.activity.databinding.ViewActivityLeaderBoardListItemBinding
import com.tortevo.mobile.activity.gym_ranking.presenter.IGymRankingListItemActionListener
import com.tortevo.mobile.activity.gym_ranking.viewmodel.LeaderBoardListItemViewModel
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.runAsyncAwait
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The ranking of the member's gym, one row per member; the member's own row is highlighted, and
 * a tap on a row shows the activity levels with that member's level.
 */
class GymRankingActivity : AppCompatActivity() {

    @Inject
    lateinit var client: ActivityClient

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes load, which reads client.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.gym_ranking)
        setContentView(R.layout.activity_rows_list)
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            val ranking = try {
                runAsyncAwait { client.getGymRanking() }
            } catch (e: Exception) {
                NetworkingErrorView(this@GymRankingActivity).showError(e) { load() }
                // The rows stay as they were; only the retry reloads.
                return@launch
            }
            val rows = findViewById<LinearLayout>(R.id.rows)
            // Cleared so a retried load does not append a second ranking.
            rows.removeAllViews()
            ranking.forEach { entry ->
                val row = DataBindingUtil.inflate<ViewActivityLeaderBoardListItemBinding>(
                    layoutInflater, R.layout.view_activity_leader_board_list_item, rows, true)
                // client.uuid() is read per row and is empty when the credentials lack a uuid, so
                // then no row is highlighted unless its uuid is empty too.
                row.setViewModel(viewModelOf(entry, entry.uuid == client.uuid()))
                // The listener captures this row's entry, so a tap opens the levels of that
                // member, not of the signed-in one.
                row.setListener(object : IGymRankingListItemActionListener {
                    override fun onUserClick() =
                        startActivity(ActivityLevelsInfoActivity.createIntent(this@GymRankingActivity, entry.uuid))
                })
            }
        }
    }

    /** Members who are incognito come without a name; the label tells them apart. */
    private fun viewModelOf(entry: GymRankingEntryDTO, isOwn: Boolean): LeaderBoardListItemViewModel {
        // Null parts are dropped: "Ann" and null give "Ann", and both null give an empty name.
        val name = listOfNotNull(entry.firstName, entry.lastName).joinToString(" ")
        // Initials take the first letter of each word of the name, so "Ann Lee" gives "AL"; they
        // show only when imageUrl is null or empty, and the points text picks its plural form by
        // the same number it prints.
        return LeaderBoardListItemViewModel(
            rank = entry.rank.toString(),
            name = name,
            points = resources.getQuantityString(R.plurals.D_activity_points, entry.points, entry.points),
            imageUrl = entry.imageUrl.orEmpty(),
            abbreviationText = name.split(" ").filter { it.isNotEmpty() }.joinToString("") { it.take(1) },
            isAbbreviationVisible = entry.imageUrl.isNullOrEmpty(),
            incognitoText = getString(R.string.incognito),
            isIncognitoVisible = entry.incognito,
            backgroundColor = if (isOwn) R.color.activity_level_background else R.color.palette_white,
        )
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, GymRankingActivity::class.java)
    }
}
