/*
 * Holds the intent extras that open one class of a club: the club number, the class number and
 * whether the screen was opened from a notification.
 */
package com.tortevo.mobile.groupx.details

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** One class of a club's schedule. */
class ClassDetailsActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_CLUB_NUMBER = "club_number"
        const val EXTRA_CLASS_NUMBER = "class_number"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"

        /**
         * Builds the explicit intent for this screen; whatever reads the extras has to use the
         * same three keys.
         */
        @JvmStatic
        fun createIntent(context: Context, clubNumber: String, classNumber: String, fromNotification: Boolean): Intent =
            Intent(context, ClassDetailsActivity::class.java)
                .putExtra(EXTRA_CLUB_NUMBER, clubNumber)
                .putExtra(EXTRA_CLASS_NUMBER, classNumber)
                .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
    }
}
