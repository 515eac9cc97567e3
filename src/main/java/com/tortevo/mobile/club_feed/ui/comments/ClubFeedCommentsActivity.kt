/*
 * Opens the comments of one club feed post; callers build its launch Intent with createIntent.
 */
package com.tortevo.mobile.club_feed.ui.comments

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The comments on a post of the club's feed. */
class ClubFeedCommentsActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_ITEM_ID = "item_id"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"

        /**
         * Puts the post's id under EXTRA_ITEM_ID and whether the launch comes from a notification
         * under EXTRA_FROM_NOTIFICATION.
         */
        @JvmStatic
        fun createIntent(context: Context, itemId: String, fromNotification: Boolean): Intent =
            Intent(context, ClubFeedCommentsActivity::class.java)
                .putExtra(EXTRA_ITEM_ID, itemId)
                .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
    }
}
