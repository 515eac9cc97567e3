/*
 * Opens the rating of a club visit. createIntent writes the RateClubModel as JSON into the intent
 * with the app's ObjectMapper. onCreate reads it back with the same mapper and hands it to the
 * convert adapter, which is bound to a new RateClubVisitViewV2.
 */
package com.tortevo.mobile.rate_club_visit.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.inject.rateClubConvertAdapter
import com.tortevo.mobile.rate_club_visit.model.RateClubModel
import com.tortevo.mobile.rate_club_visit.v2.view.RateClubVisitViewV2

/** Asks the member to rate the visit that it is opened with. */
class RateClubVisitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = RateClubVisitViewV2()
        // The view's root is created and set as content before the adapter gets the view and its
        // data.
        setContentView(view.createView(this, null))
        val component = TortevoApplication.getComponent()
        // The visit travels as a JSON string, as RateClubModel is not Parcelable.
        val visit = component.objectMapper().readValue(intent.getStringExtra(EXTRA_VISIT), RateClubModel::class.java)
        component.rateClubConvertAdapter(view, this).setData(visit)
    }

    companion object {
        private const val EXTRA_VISIT = "visit"

        @JvmStatic
        fun createIntent(context: Context, visit: RateClubModel): Intent = Intent(context, RateClubVisitActivity::class.java)
            .putExtra(EXTRA_VISIT, TortevoApplication.getComponent().objectMapper().writeValueAsString(visit))
    }
}
