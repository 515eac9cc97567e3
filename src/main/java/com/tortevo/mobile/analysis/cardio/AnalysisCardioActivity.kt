/*
 * Declares the cardio analysis screen, whose companion builds the explicit Intent that starts it
 * from any Context.
 */
package com.tortevo.mobile.analysis.cardio

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The analysis of the member's cardio fitness. */
class AnalysisCardioActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun createInstance(context: Context) = Intent(context, AnalysisCardioActivity::class.java)
    }
}
