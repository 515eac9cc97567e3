/*
 * Opens one app screen under Robolectric and reports what it shows. run() starts the stub server
 * and grants the camera. It then turns the screen name into an intent, taken either from the
 * screens table or from the name read as a class name, and adds the typed extras. Next it builds
 * the activity and drives the Compose clock and main looper for about five seconds. Finally it
 * walks the view tree and each Compose semantics tree to print texts, and draws the decor view
 * into a PNG. The table's lambdas run only inside run(), after the stub server has started.
 * Entries that seed state first (camera scene, stored profile, loaded profile, refreshed plan) can
 * therefore reach the server, and they leave data the screen finds when it opens.
 */
package com.tortevo.mobile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.tortevo.mobile.activity.activity_levels_info_screen.ActivityLevelsInfoActivity
import com.tortevo.mobile.activity.gym_ranking.GymRankingActivity
import com.evtalor.gameday.widget.GamedayActivity
import com.evtalor.wlp.check_in.presentation.CheckInActivity
import com.tortevo.mobile.chekin.ui.scan.ScanBarcodeActivity
import com.tortevo.mobile.qlt_locations.QltLocationsActivity
import com.tortevo.mobile.qlt_locations.QltLocationsArgs
import com.tortevo.stub.camera.Scene
import com.tortevo.stub.camera.StandInCamera
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsArgument
import com.tortevo.mobile.analysis.model.AnalysisExercise
import com.tortevo.mobile.analysis.model.CardioType
import com.tortevo.mobile.analysis.model.MetabolicType
import com.tortevo.mobile.analysis.model.OverviewPageType
import com.tortevo.mobile.analysis.metabolic.AnalysisMetabolicActivity
import com.tortevo.mobile.analysis.home.AnalysisHomeActivity
import com.tortevo.mobile.analysis.intro_screen.AnalysisIntroScreenActivity
import com.tortevo.mobile.analysis.muscle_imbalance.AnalysisMuscleImbalanceActivity
import com.tortevo.mobile.analysis.overview.AnalysisOverviewActivity
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.track.AdvancedWorkoutsTrackActivity
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.egym.registration.EGymLinkingActivity
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationActivity
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageType
import com.tortevo.mobile.onboarding.email_verification.Flow
import com.tortevo.mobile.onboarding.screen.OnboardingActivity
import com.tortevo.mobile.onboarding.screen.OnboardingArgs
import com.tortevo.mobile.onboarding.screen.OnboardingPhase
import com.tortevo.mobile.core.model.features.configs.FeatureIntentHelper
import com.tortevo.mobile.findaclass2.list.FindAClass2ListActivity
import com.tortevo.mobile.matrix_workouts.MatrixWorkoutsWebViewActivity
import com.tortevo.mobile.myaccount.ui.MyAccountActivity
import com.tortevo.mobile.my_profile.MyProfileActivity
import com.tortevo.mobile.myaccount.ui.MyScheduleActivity
import com.tortevo.mobile.personal_training.PersonalTrainingWebViewActivity
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.dashboard2.side_menu.SideMenuActivity
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.rate_club_visit.model.ClassForFeedback
import com.tortevo.mobile.rate_club_visit.model.RateClubModel
import com.tortevo.mobile.rate_club_visit.v2.RateClubVisitActivity
import com.tortevo.mobile.xid_settings.XidSettingsActivity
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationActivity
import com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation.CalculateWeightRecommendationArgs
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlan
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanWithExercises
import com.tortevo.mobile.dashboard.utils.DashboardNavigationUtils
import com.tortevo.mobile.mwa.ui.fullscreen.MwaFullscreenActivity
import com.tortevo.mobile.notifications.notificationcenter.NotificationCenterActivity
import com.tortevo.mobile.record_workout.egym_app_tour.EGymAppTourActivity
import com.tortevo.mobile.advanced_workouts.training_plans.create.CreateTemplateActivity
import com.tortevo.mobile.advanced_workouts.training_plans.details.TrainingPlanDetailsActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivityArgs
import com.tortevo.mobile.inject.refreshTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.create.presenter.CreateTemplatePresenterArgs
import com.tortevo.stub.StubServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start under Robolectric, run by the README's start command (not part of the test run):
 * the Application from the manifest, the stub server, then the screen named by -Dscreen with the
 * extras given as -Dextra.NAME=VALUE (int:, long:, bool: prefixes give typed values). It prints
 * what the screen shows and saves a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunScreen {

    /** Screens by short name, each opened with the intent the app's own code builds. */
    private val screens: Map<String, (Context) -> Intent> = mapOf(
        "gameday" to { context -> Intent(context, GamedayActivity::class.java) },
        "check-in" to { context ->
            StandInCamera.scene = Scene(System.getProperty("scene") ?: "CLUB-4711")
            // The scene is set before the activity exists, so the camera sees the code as soon as
            // it binds; -Dscene replaces the default code, here and for scan-barcode alike.
            Intent(context, CheckInActivity::class.java)
        },
        "scan-barcode" to { context ->
            StandInCamera.scene = Scene(System.getProperty("scene") ?: "MEMBER-42")
            Intent(context, ScanBarcodeActivity::class.java)
        },
        "qlt-locations" to { context -> QltLocationsActivity.createIntent(context, "qltLocations", QltLocationsArgs(System.getProperty("extra.training"))) },
        "fitness-machine" to { context ->
            FitnessMachineActivity.createIntent(context, AdvancedWorkoutsExercise("chest_press", "machines", "Chest press",
                machineBased = true, attributes = mutableListOf(set("12", "40"), set("10", "45"), set("8", "50"))))
        },
        "onboarding" to { context ->
            OnboardingActivity.createIntent(context, OnboardingArgs(OnboardingPhase.entries, canSkipPhotoUpload = true))
        },
        "email-verification-reminder" to { context ->
            EmailVerificationActivity.createIntent(context, EmailVerificationPageArgs(EmailVerificationPageType.Request, Flow.Reminder))
        },
        "email-verification-membership" to { context ->
            EmailVerificationActivity.createIntent(context, EmailVerificationPageArgs(EmailVerificationPageType.Confirm, Flow.MembershipConfirmation))
        },
        "matrix-workouts" to { context -> MatrixWorkoutsWebViewActivity.createIntent(context) },
        "personal-training" to { context ->
            FeatureIntentHelper.createFeatureIntentFrom(PersonalTrainingWebViewActivity.createIntent(context), "personalTraining")
        },
        "gym-ranking" to { context -> GymRankingActivity.createIntent(context) },
        "activity-levels" to { context -> ActivityLevelsInfoActivity.createIntent(context) },
        "muscle-imbalance" to { context -> AnalysisMuscleImbalanceActivity.createIntent(context) },
        "bio-age-overview" to { context -> AnalysisOverviewActivity.createIntent(context) },
        "metabolic-analysis" to { context -> AnalysisMetabolicActivity.createIntent(context) },
        "analysis-home" to { context -> AnalysisHomeActivity.createIntent(context) },
        "analysis-intro" to { context -> AnalysisIntroScreenActivity.createIntent(context) },
        "metabolic-details" to { context ->
            AnalysisDetailsActivity.createIntent(context, AnalysisDetailsArgument(OverviewPageType.METABOLIC, MetabolicType.ALL, null, null, null))
        },
        "blood-pressure-details" to { context ->
            AnalysisDetailsActivity.createIntent(context, AnalysisDetailsArgument(OverviewPageType.CARDIO, null, CardioType.BLOOD_PRESSURE, null, null))
        },
        "chest-press-details" to { context ->
            AnalysisDetailsActivity.createIntent(context, AnalysisDetailsArgument(OverviewPageType.MUSCLES, null, null, null,
                AnalysisExercise("998", "Chest press", availableForManualTest = true)))
        },
        "side-menu" to { context ->
            TortevoApplication.getComponent().userProfilePreference().set(UserProfile("Anna", "Lee"))
            // The profile is written to the preference before the intent is built, so the side
            // menu reads Anna Lee when it starts.
            SideMenuActivity.createIntent(context, listOf("activity"), 150, false)
        },
        "rate-club-visit" to { context ->
            val yesterday = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS
            // The class visit is placed exactly one day before now, using DateUtils.DAY_IN_MILLIS.
            RateClubVisitActivity.createIntent(context, RateClubModel(ClassForFeedback(yesterday, "Spinning"), false, Company("club-1", "Main Street Club"), true))
        },
        "xid-settings" to { context -> XidSettingsActivity.createIntent(context, "12345678", "4711") },
        "track" to { context ->
            AdvancedWorkoutsTrackActivity.createIntent(context, listOf(
                AdvancedWorkoutsExercise("squat", "free_weights", "Squat", categoryLabel = "Legs",
                    attributes = mutableListOf(set("10", "40"), set("10", "40"))),
                AdvancedWorkoutsExercise("plank", "free_weights", "Plank", categoryLabel = "Core",
                    attributes = mutableListOf(SimpleAttributeDTO("duration", "60", "Seconds"))),
            ))
        },
        "calculate-weights" to { context ->
            CalculateWeightRecommendationActivity.createIntent(context, CalculateWeightRecommendationArgs.CreatedOwnTrainingPlanWithExercisesArg(
                TrainingPlanWithExercises(TrainingPlan(label = "My plan"), listOf(AdvancedWorkoutsExercise("squat", "free_weights", "Squat",
                    attributes = mutableListOf(SimpleAttributeDTO("reps", "10", "Reps"), SimpleAttributeDTO("weight", "40", "Weight")))))))
        },
        "home" to { context -> DashboardNavigationUtils.getDashboardIntent(context, false) },
        "notification-center" to { context -> Intent(context, NotificationCenterActivity::class.java) },
        "mwa-fullscreen" to { context -> Intent(context, MwaFullscreenActivity::class.java) },
        "photo-upload" to { context ->
            OnboardingActivity.createIntent(context, OnboardingArgs(listOf(OnboardingPhase.PhotoUpload), canSkipPhotoUpload = true))
        },
        "app-tour" to { context -> Intent(context, EGymAppTourActivity::class.java) },
        "partner-linking" to { context ->
            // The member's profile kept as the profile screen loads it: the form's e-mail comes from it.
            runBlocking { TortevoApplication.getComponent().loadUserProfileUseCase()().first() }
            EGymLinkingActivity.createIntent(context, canSkip = true)
        },
        "find-a-class" to { context -> FindAClass2ListActivity.createIntent(context) },
        "my-schedule" to { context -> MyScheduleActivity.createIntent(context, false) },
        "my-account" to { context -> MyAccountActivity.createIntent(context) },
        "plan-details" to { context ->
            runBlocking { TortevoApplication.getComponent().refreshTrainingPlanUseCase()("p-2") }
            // The plan is fetched from the stub under p-2 first; the intent must name the same id
            // for the details screen to find it.
            TrainingPlanDetailsActivity.createIntent(context, "p-2")
        },
        "trainer-plans" to { context ->
            TrainingPlansListActivity.createIntent(context, TrainingPlansListActivityArgs("assigned_by_trainer", context.getString(R.string.from_my_trainer)))
        },
        "create-template" to { context ->
            CreateTemplateActivity.createIntent(context, CreateTemplatePresenterArgs(0, TrainingPlanWithExercises(TrainingPlan(label = "Legs"),
                listOf(AdvancedWorkoutsExercise("squat", "free_weights", "Squat", categoryLabel = "Legs", videos = listOf("http://localhost:8089/guides/squat.mp4"),
                    attributes = mutableListOf(SimpleAttributeDTO("reps", "10", "Reps"), SimpleAttributeDTO("weight", "40", "Weight")))))))
        },
        "my-profile" to { context -> FeatureIntentHelper.createFeatureIntentFrom(MyProfileActivity.createIntent(context), "myProfile") },
    )

    /**
     * Builds one sets_of_reps_weight attribute whose bucket holds a reps value and a weight value;
     * set("12", "40") stands for 12 reps at 40, and the fitness-machine entry chains three such
     * sets.
     */
    private fun set(reps: String, weight: String) = SetsAttributeDTO("sets_of_reps_weight", BucketAttributeDTO("bucket", listOf(
        SimpleAttributeDTO("reps", reps, "Reps"), SimpleAttributeDTO("weight", weight, "Weight"))))

    /** Compose screens run under the rule's frame clock, so an endless progress animation cannot hold the main looper. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = Dispatchers.Main)

    @Test
    fun run() {
        // Under Robolectric this is the Application built from the manifest, whose start also
        // builds the component printed next.
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The safe calls print null instead of failing if no component was built.
        println("started ${app.javaClass.name}, component ${TortevoApplication.getComponent()?.javaClass?.name}")
        // Started before any table entry runs, because the seeding entries call the server through
        // the component before the screen opens.
        StubServer.start()
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA) // the member allows the camera when asked
        // orEmpty treats a missing property like an empty one: the run then only lists the table's
        // names, sorted, and ends without opening anything or writing a file.
        val screen = System.getProperty("screen").orEmpty()
        if (screen.isEmpty()) {
            println("no screen named (-Dscreen=NAME); known screens: ${screens.keys.sorted()}")
            return
        }
        // A table name wins. Any other name is taken as a fully qualified Activity class and
        // opened with a plain intent, so -Dscreen=com.tortevo.mobile.my_profile.MyProfileActivity
        // also works, while an unknown name throws ClassNotFoundException.
        val intent = screens[screen]?.invoke(app) ?: Intent(app, Class.forName(screen))
        // Extras are added after the table has built the intent, so an extra of the same name
        // replaces the one the intent already had.
        System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }.forEach { key ->
            val name = key.removePrefix("extra.")
            // getProperty cannot return null here, because the key came from the property names
            // just listed.
            val value = System.getProperty(key)
            // For -Dextra.count=int:3 the screen gets the Int 3. bool:yes gives false, since
            // toBoolean accepts only true in any letter case, and int:x throws
            // NumberFormatException. A value without a known prefix is put as a String.
            when {
                value.startsWith("int:") -> intent.putExtra(name, value.removePrefix("int:").toInt())
                value.startsWith("long:") -> intent.putExtra(name, value.removePrefix("long:").toLong())
                value.startsWith("bool:") -> intent.putExtra(name, value.removePrefix("bool:").toBoolean())
                else -> intent.putExtra(name, value)
            }
        }
        // The intent must name its component explicitly; otherwise the !! throws before any
        // activity is built.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives the activity through create, start, resume and visible, so it is attached
        // and laid out before the wait below.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Each of the 100 rounds moves the Compose clock and the main looper on by 50 ms, then
        // sleeps 50 ms of real time so that background calls to the stub server can finish; that
        // is about five seconds of screen time in all.
        repeat(100) { compose.mainClock.advanceTimeBy(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        val root = activity.window.decorView
        // A screen that closed itself while starting reports its result code and extras before its
        // texts are printed.
        if (activity.isFinishing) println("screen left with result ${shadowOf(activity).resultCode}, ${shadowOf(activity).resultIntent?.extras}")
        println("screen ${activityClass.name} shows:")
        // Texts come from classic TextViews and from Compose semantics, in view-tree order.
        printTexts(root)
        // When the decor view has no laid-out size, the drawing falls back to 480 by 800 pixels.
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The class's NATIVE graphics mode lets Robolectric render real pixels into this bitmap,
        // Compose content included.
        root.draw(Canvas(bitmap))
        // The file is named by the activity's simple name, so a later run of the same screen
        // overwrites it; mkdirs creates target/screens on first use.
        val file = File("target/screens/${activityClass.simpleName}.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }

    /**
     * Depth first: a view that is not VISIBLE hides its whole subtree, and a TextView with blank
     * text is skipped.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.javaClass.simpleName}: ${view.text}")
        // A Compose host prints its semantics from the unmerged root, so each composable's text
        // shows as its own line instead of being merged into its parent.
        if (view is ViewRootForTest) printSemantics(view.semanticsOwner.unmergedRootSemanticsNode)
        // Children are visited in index order, which is the order they were added to the group.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    /**
     * Text is a list of strings, joined here with spaces and dropped if blank. EditableText is
     * printed as a field even when empty. Then every child is visited the same way.
     */
    private fun printSemantics(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }
            ?.let { println("  text: $it") }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  field: $it") }
        node.children.forEach { printSemantics(it) }
    }
}
