/*
 * Declares the screen for one body age and builds the Intent that opens it, with the chosen
 * AgeType stored as an extra.
 */
package com.tortevo.mobile.analysis.category_details

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.analysis.model.AgeType

/** The details of one body age of the analysis. */
class CategoryDetailsActivity : AppCompatActivity() {
    companion object {
        /**
         * Key under which createIntent stores the AgeType, so whoever reads the extra has to use
         * this same key.
         */
        const val EXTRA_AGE_TYPE = "age_type"

        @JvmStatic
        fun createIntent(context: Context, ageType: AgeType): Intent =
            Intent(context, CategoryDetailsActivity::class.java).putExtra(EXTRA_AGE_TYPE, ageType)
    }
}
