/*
 * An activity with no behaviour of its own. Its companion builds the intent that opens it, and is
 * static for Java callers.
 */
package com.tortevo.mobile.analysis.muscles

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The analysis of the member's muscle strength. */
class AnalysisMusclesActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AnalysisMusclesActivity::class.java)
    }
}
