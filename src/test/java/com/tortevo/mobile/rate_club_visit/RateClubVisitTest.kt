/*
 * Tests the texts of the rate-club-visit screen. One test runs the full activity for a class held
 * yesterday and reads its views. The other tests call RateClubConvertAdapter.getViewModel directly
 * to cover an older class, a workout, and a club feature that overrides the questions. The adapter
 * takes a fresh view and utilities from the app component, and an optional feature that may be
 * null.
 */
package com.tortevo.mobile.rate_club_visit

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.model.features.RateClubVisitFeature
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.rate_club_visit.conversion.RateClubConvertAdapter
import com.tortevo.mobile.rate_club_visit.model.ClassForFeedback
import com.tortevo.mobile.rate_club_visit.model.RateClubModel
import com.tortevo.mobile.rate_club_visit.v2.RateClubVisitActivity
import com.tortevo.mobile.rate_club_visit.v2.view.RateClubVisitViewV2
import com.tortevo.mobile.register.usecases.HomeClubTimeZoneUseCase
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateClubVisitTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val club = Company("club-1", "Main Street Club")
    /**
     * Read once, so every daysAgo value in a test is measured from the same instant; for example,
     * daysAgo(1) is now minus 86,400,000 ms.
     */
    private val now = System.currentTimeMillis()
    private fun daysAgo(days: Long) = now - TimeUnit.DAYS.toMillis(days)

    private fun adapter(feature: RateClubVisitFeature?) = TortevoApplication.getComponent().let {
        RateClubConvertAdapter(RateClubVisitViewV2(), feature, it.systemUtils(), HomeClubTimeZoneUseCase(it.systemUtils()), it.brandConfig(), context)
    }

    @Test
    fun theScreenAsksAboutYesterdaysClassWithTheReasonsForAClass() {
        // The class name "  Spinning\n" carries surrounding blanks and a newline, which the screen
        // must trim away.
        val visit = RateClubModel(ClassForFeedback(daysAgo(1), "  Spinning\n"), false, club, false)
        val screen = Robolectric.buildActivity(RateClubVisitActivity::class.java, RateClubVisitActivity.createIntent(context, visit)).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

        assertEquals("How was your class yesterday?", text(R.id.rate_club_main_title))
        assertEquals("Spinning", text(R.id.rate_club_class_name))
        assertEquals("Main Street Club", text(R.id.rate_club_club_name))
        // With the last model argument false the club name is gray3; the older-class test passes
        // true and gets gray6.
        assertEquals(ContextCompat.getColor(context, R.color.gray3), screen.findViewById<TextView>(R.id.rate_club_club_name).currentTextColor)
        assertEquals("What did you like?", text(R.id.rate_club_positive_title))
        assertEquals("Please let us know", screen.findViewById<TextView>(R.id.rate_club_negative_comment).hint)
        val reasons = screen.findViewById<ViewGroup>(R.id.rate_club_reasons)
        // The reason chips appear in list order, and a class gets four of them, with no "Equipment
        // cleanliness".
        assertEquals(listOf("Atmosphere", "Instructor", "Content", "Other"), (0 until reasons.childCount).map { (reasons.getChildAt(it) as Chip).text.toString() })
    }

    @Test
    fun anOlderClassIsAskedAboutByItsDate() {
        val vm = adapter(null).getViewModel(RateClubModel(ClassForFeedback(daysAgo(10), null), false, club, true))

        // A class more than a day old is named by its date, formatted as the short month name and
        // day of month in the default locale.
        assertEquals("How was your class on ${SimpleDateFormat("MMM d", Locale.getDefault()).format(daysAgo(10))}?", vm.mainTitle)
        // A null class name becomes an empty string, not null.
        assertEquals("", vm.className)
        assertEquals(ContextCompat.getColor(context, R.color.gray6), vm.clubNameColor)
    }

    @Test
    fun aWorkoutIsAskedAboutAsTheLatestExperienceButAClassKeepsItsReasons() {
        // A workout with no class gets the "latest experience" title and a fifth reason,
        // "Equipment cleanliness", before "Other".
        val workout = adapter(null).getViewModel(RateClubModel(null, true, club, false))
        assertEquals("How was your latest experience?", workout.mainTitle)
        assertEquals(listOf("Atmosphere", "Instructor", "Content", "Equipment cleanliness", "Other"), workout.reasons)

        // A class that is also a workout takes the workout title but keeps the class's four
        // reasons.
        val classWorkout = adapter(null).getViewModel(RateClubModel(ClassForFeedback(daysAgo(1), "Yoga"), true, club, false))
        assertEquals("How was your latest experience?", classWorkout.mainTitle)
        assertEquals(listOf("Atmosphere", "Instructor", "Content", "Other"), classWorkout.reasons)
    }

    @Test
    fun theClubsFeatureSetsTheQuestionsAndAnEmptyListOfReasonsStaysEmpty() {
        val feature = RateClubVisitFeature("rateClubVisit", main = "Rate us", feedbackPositive = "Liked?", feedbackNegativeHint = "Tell us", reasons = emptyList())
        val vm = adapter(feature).getViewModel(RateClubModel(null, false, club, false))

        // The feature replaces the main title, the positive title and the negative hint. The
        // positive hint and negative title keep their defaults.
        assertEquals(listOf("Rate us", "Liked?", "Tell us what you liked", "What could be better?", "Tell us"),
            listOf(vm.mainTitle, vm.positiveTitle, vm.positiveHint, vm.negativeTitle, vm.negativeHint))
        // An empty reasons list from the feature is kept as is, not replaced. With no feature, a
        // visit that is neither a class nor a workout gets the four default reasons.
        assertEquals(emptyList<String>(), vm.reasons)
        assertEquals(listOf("Facility", "Equipment", "Class", "Instructor"), adapter(null).getViewModel(RateClubModel(null, false, club, false)).reasons)
    }
}
