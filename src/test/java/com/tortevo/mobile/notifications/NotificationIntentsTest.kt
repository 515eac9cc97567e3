/*
 * Checks that the notifications intents factory turns a feature key, plus an action key or an item
 * id and optional extra data, into the ordered array of activity intents that a notification
 * opens. The factory comes from the application's dependency component, so the tests exercise its
 * real wiring. Each test compares the target class names in order and reads the extras that the
 * target screens expect. Inputs the factory cannot map must give null rather than an empty array.
 * One test also resolves each intent through the package manager and launches the last one, so an
 * undeclared screen or unreadable arguments fail the test.
 */
package com.tortevo.mobile.notifications

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.advanced_workouts.tab.AdvancedWorkoutsTabbedActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivityArgs
import com.tortevo.mobile.analysis.cardio.AnalysisCardioActivity
import com.tortevo.mobile.analysis.category_details.CategoryDetailsActivity
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.muscles.AnalysisMusclesActivity
import com.tortevo.mobile.club_feed.ui.comments.ClubFeedCommentsActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.dashboard3.screen.Dashboard3Activity
import com.tortevo.mobile.dynamic_web_view.sso_url.SsoUrlActivity
import com.tortevo.mobile.groupx.details.ClassDetailsActivity
import com.tortevo.mobile.inject.notificationsIntentsFactory
import com.tortevo.mobile.notifications.usecase.INotificationsIntentsFactory.FeatureRequestType.ByActionKey
import com.tortevo.mobile.notifications.usecase.INotificationsIntentsFactory.FeatureRequestType.ByItemId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationIntentsTest {

    /**
     * Under Robolectric this is the application context; it is used here only to reach the package
     * manager.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The real factory from the app's component, not a test double.
     */
    private val factory = TortevoApplication.getComponent().notificationsIntentsFactory()

    /**
     * Turns a returned array into the fully qualified class names of its targets, keeping their
     * order. The double-bangs make a null result, or an intent without an explicit component, fail
     * with an exception instead of a mismatch.
     */
    private fun Array<Intent>?.screens() = this!!.map { it.component!!.className }

    @Test
    fun aTrainerPlanNotificationOpensTheDashboardTheWorkoutsTabsAndThePlansFromTheTrainer() {
        // The "advancedWorkouts" feature with action "trainingPlanAssigned" is expected to produce
        // three intents.
        val intents = factory.getIntents("advancedWorkouts", ByActionKey("trainingPlanAssigned"))!!

        // The expected order is dashboard, workouts tabs, then the plans list.
        assertEquals(listOf(Dashboard3Activity::class, AdvancedWorkoutsTabbedActivity::class, TrainingPlansListActivity::class).map { it.java.name }, intents.screens())
        // Only the third intent carries arguments: a filter value and the title the list shows.
        assertEquals(TrainingPlansListActivityArgs("assigned_by_trainer", "From my trainer"),
            intents[2].getParcelableExtra<TrainingPlansListActivityArgs>(TrainingPlansListActivity.EXTRA_ARGS))
        // resolveActivity returns null for an activity the manifest does not declare, so this
        // catches intents aimed at unregistered screens.
        intents.forEach { assertNotNull("${it.component} declared", context.packageManager.resolveActivity(it, 0)) }
        // Creating, starting and resuming the list screen with the factory's own intent shows that
        // it can unparcel its args.
        Robolectric.buildActivity(TrainingPlansListActivity::class.java, intents[2]).setup()
    }

    @Test
    fun eachNotificationKindOpensItsScreens() {
        // For "advancedSocial", an item id opens only the comments screen, and the id is passed
        // through unchanged.
        val post = factory.getIntents("advancedSocial", ByItemId("post-5"))!!
        assertEquals(listOf(ClubFeedCommentsActivity::class.java.name), post.screens())
        assertEquals("post-5", post[0].getStringExtra(ClubFeedCommentsActivity.EXTRA_ITEM_ID))

        // The "findAClass2" item id is a JSON object whose "first" and "second" fields become the
        // club and class numbers, here club-3 and class-9. The slash form tried in the null test
        // gives no intents.
        val classIntent = factory.getIntents("findAClass2", ByItemId("""{"first":"club-3","second":"class-9"}"""))!!.single()
        assertEquals(ClassDetailsActivity::class.java.name, classIntent.component!!.className)
        assertEquals("club-3" to "class-9", classIntent.getStringExtra(ClassDetailsActivity.EXTRA_CLUB_NUMBER) to classIntent.getStringExtra(ClassDetailsActivity.EXTRA_CLASS_NUMBER))

        // The third argument is extra notification data: "name" becomes the web page's title and
        // "machineType" goes into its URL map.
        val gameday = factory.getIntents("gameday", ByActionKey("challenge"), mapOf("name" to "Rowing day", "machineType" to "rower"))!!
        assertEquals(listOf(Dashboard3Activity::class.java.name, SsoUrlActivity::class.java.name), gameday.screens())
        assertEquals("Rowing day", gameday[1].getStringExtra("title"))
        // The URL map holds only machineType; "name" is not copied into it.
        assertEquals(hashMapOf("machineType" to "rower"), gameday[1].getSerializableExtra("url_map"))

        // The suffix after "bioAgeRecalculated." picks the screen, and Cardio and Strength each
        // get their own activity. screens() is applied to the nullable result directly, so a null
        // fails here.
        assertEquals(listOf(AnalysisCardioActivity::class.java.name), factory.getIntents("analysis", ByActionKey("bioAgeRecalculated.Cardio")).screens())
        assertEquals(listOf(AnalysisMusclesActivity::class.java.name), factory.getIntents("analysis", ByActionKey("bioAgeRecalculated.Strength")).screens())
        // Flexibility and Metabolic both open the category details screen and differ only in the
        // AgeType extra.
        val ages = listOf("Flexibility", "Metabolic").map {
            factory.getIntents("analysis", ByActionKey("bioAgeRecalculated.$it"))!!.single().getSerializableExtra(CategoryDetailsActivity.EXTRA_AGE_TYPE)
        }
        assertEquals(listOf(AgeType.FLEX_AGE, AgeType.METABOLIC_AGE), ages)
    }

    @Test
    fun aNotificationThatLeadsNowhereGivesNoScreens() {
        // Each of these must be null. The cases are a class id not in JSON form, an action key
        // where the social feature expects an item id, a category in the wrong case ("cardio"
        // versus "Cardio"), and a feature the factory does not map.
        assertNull(factory.getIntents("findAClass2", ByItemId("club-3/class-9")))
        assertNull(factory.getIntents("advancedSocial", ByActionKey("commented")))
        assertNull(factory.getIntents("analysis", ByActionKey("bioAgeRecalculated.cardio")))
        assertNull(factory.getIntents("challenges", ByItemId("c-1")))
    }

    @Test
    fun aGamedayNotificationWithoutDataStillOpensTheWebPage() {
        // With no extra data the gameday intents are still built; index 1 is the web page that
        // follows the dashboard.
        val page = factory.getIntents("gameday", ByActionKey("challenge"))!![1]

        assertNull(page.getStringExtra("title"))
        // The machineType key is still present, with a null value, so the page's URL map keeps
        // that key even when the data is missing.
        assertEquals(hashMapOf("machineType" to null), page.getSerializableExtra("url_map"))
        // The feature key itself is passed to the web page screen in its feature extra.
        assertEquals("gameday", page.getStringExtra(SsoUrlActivity.EXTRA_FEATURE))
    }
}
