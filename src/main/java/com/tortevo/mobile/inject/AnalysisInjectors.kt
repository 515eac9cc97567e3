/*
 * Wires the analysis and activity screens by hand: each inject function assigns clients, use
 * cases, adapters and presenters onto one activity. The clients are built anew on each call and
 * read the member's credentials through a Provider, so a request uses the credentials current when
 * it runs. Several presenters and adapters come from generated factories fed with lambdas and are
 * resolved at once with get(). Interfaces that these screens require are met with empty anonymous
 * objects, and the privacy screen with NoPrivacyScreen.
 */
package com.tortevo.mobile.inject

import android.content.Context
import com.tortevo.mobile.activity.activity_levels_info_screen.ActivityLevelsInfoActivity
import com.tortevo.mobile.activity.client.ActivityClient
import com.tortevo.mobile.activity.gym_ranking.GymRankingActivity
import com.tortevo.mobile.analysis.client.AnalysisClient
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.historical_view.details_fragment.adapter.AnalysisSummaryAdapter
import com.tortevo.mobile.analysis.historical_view.details_fragment.usecase.AnalysisSummaryUseCase
import com.tortevo.mobile.analysis.historical_view.details_fragment.view.AnalysisSummaryView
import com.tortevo.mobile.analysis.metabolic.AnalysisMetabolicActivity
import com.tortevo.mobile.analysis.metabolic.presenter.AnalysisMetabolicPresenter
import com.tortevo.mobile.analysis.metabolic.view.AnalysisMetabolicView
import com.tortevo.mobile.analysis.overview.AnalysisOverviewActivity
import com.tortevo.mobile.core.ui.ActivityBase2_MembersInjector
import com.tortevo.mobile.analysis.muscle_imbalance.AnalysisMuscleImbalanceActivity
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisMuscleImbalanceListAdapter_Factory
import com.tortevo.mobile.analysis.muscle_imbalance.helpers.MuscleBalanceDataHelper
import com.tortevo.mobile.analysis.home.AnalysisHomeActivity
import com.tortevo.mobile.analysis.home.AnalysisHomeModule
import com.tortevo.mobile.analysis.home.AnalysisHomeModule_ProvideArgsFactory
import com.tortevo.mobile.analysis.home.presenter.AnalysisHomePresenter_Factory
import com.tortevo.mobile.analysis.intro_screen.AnalysisIntroScreenActivity
import com.tortevo.mobile.analysis.intro_screen.adapter.AnalysisIntroAdapter
import com.tortevo.mobile.analysis.intro_screen.presenter.AnalysisIntroScreenPresenter_Factory
import com.tortevo.mobile.analysis.intro_screen.usecase.GetAnalysisTermsAcceptanceDataUseCase
import com.tortevo.mobile.analysis.usecase.ShouldUpdateUserBdayOrGenderUseCase
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import com.tortevo.mobile.core.util.IPrivacyUseCase
import com.tortevo.mobile.egym.utils.IEGymAuthUseCase
import com.tortevo.mobile.onboarding.common.ProgressDialogView
import javax.inject.Provider

/*
 * The analysis and activity screens' part of the app component: each builds one screen's objects,
 * one instance each per screen (the screen scope), as Dagger would.
 */

private fun ApplicationComponent.activityClient() =
    ActivityClient(Provider { userCredentials() }, objectMapper(), authorizableHttpClient())

/**
 * Each ranking screen gets its own ActivityClient, built from the shared HTTP client and object
 * mapper.
 */
internal fun ApplicationComponent.injectGymRankingActivity(activity: GymRankingActivity) {
    activity.client = activityClient()
}

internal fun ApplicationComponent.injectActivityLevelsInfoActivity(activity: ActivityLevelsInfoActivity) {
    activity.client = activityClient()
}

/**
 * Built the same way as activityClient, for the analysis requests; each call returns a new client.
 */
private fun ApplicationComponent.analysisClient() =
    AnalysisClient(Provider { userCredentials() }, objectMapper(), authorizableHttpClient())

/**
 * A new helper for each call, tied to the given context, which the callers here pass as the
 * activity.
 */
private fun ApplicationComponent.muscleBalanceDataHelper(context: Context) =
    MuscleBalanceDataHelper(context, localisationUseCase(), userProfileRepository(), measurementsUseCase())

internal fun ApplicationComponent.injectAnalysisMuscleImbalanceActivity(activity: AnalysisMuscleImbalanceActivity) {
    // create takes providers for the activity, the system utilities and the helper, and get()
    // resolves them into one adapter for this screen.
    activity.adapter = AnalysisMuscleImbalanceListAdapter_Factory.create(
        { activity }, { systemUtils() }, { muscleBalanceDataHelper(activity) }
    ).get()
    activity.client = analysisClient()
}

/** When the member last added a value of [name], kept under "<name>LastUpdateTime". */
fun ApplicationComponent.lastUpdateTime(name: String) = preference("${name}LastUpdateTime", Long::class.javaObjectType)

/**
 * The use case and the helper below are built once per screen and shared by every adapter that the
 * factory makes.
 */
internal fun ApplicationComponent.injectAnalysisDetailsActivity(activity: AnalysisDetailsActivity) {
    activity.client = analysisClient()
    activity.systemUtils = systemUtils()
    val useCase = AnalysisSummaryUseCase(dateTimeUseCase(), measurementsUseCase(), localisationUseCase(), systemUtils())
    val helper = muscleBalanceDataHelper(activity)
    // The activity calls this with arguments for each adapter it needs. Every call builds a new
    // view and adapter, and it reads eleven preferences, each kept under its name plus
    // LastUpdateTime, e.g. bioAgeLastUpdateTime. The activity fills two more parameters through
    // lambdas.
    activity.adapterFactory = { arguments ->
        AnalysisSummaryAdapter(
            AnalysisSummaryView(), useCase, arguments, systemUtils(), localisationUseCase(), dateTimeUseCase(),
            measurementsUseCase(), activity, lastUpdateTime("bioAge"), lastUpdateTime("cardioAge"),
            lastUpdateTime("metabolicAge"), lastUpdateTime("musclesAge"), lastUpdateTime("vo2Max"),
            lastUpdateTime("restingHeartRate"), lastUpdateTime("bloodPressure"), lastUpdateTime("weight"),
            lastUpdateTime("bmi"), lastUpdateTime("bodyFat"), lastUpdateTime("waistHipRatio"),
            { activity }, { activity }, helper
        )
    }
}

/**
 * Assigns fields only and builds no presenter; each accessor result goes onto the activity as it
 * is.
 */
internal fun ApplicationComponent.injectAnalysisOverviewActivity(activity: AnalysisOverviewActivity) {
    activity.client = analysisClient()
    activity.systemUtils = systemUtils()
    activity.dateTimeUseCase = dateTimeUseCase()
    activity.localisationUseCase = localisationUseCase()
    activity.userProfileRepository = userProfileRepository()
    activity.tortevoIntentsFactory = tortevoIntentsFactory()
}

internal fun ApplicationComponent.injectAnalysisMetabolicActivity(activity: AnalysisMetabolicActivity) {
    // The analytics field is set through the generated members injector of the base class, as for
    // the other screens built on that base.
    ActivityBase2_MembersInjector.injectAnalytics(activity, analyticsTracker())
    activity.view = AnalysisMetabolicView()
    // The activity is passed twice, in two of the roles that the presenter's constructor asks for.
    activity.presenter = AnalysisMetabolicPresenter(activity, analysisClient(), systemUtils(), measurementsUseCase(), activity)
    activity.tortevoIntentFactory = tortevoIntentsFactory()
}

internal fun ApplicationComponent.injectAnalysisHomeActivity(activity: AnalysisHomeActivity) {
    ActivityBase2_MembersInjector.injectAnalytics(activity, analyticsTracker())
    // IEGymAuthUseCase declares no members, so an empty anonymous object is enough. The arguments
    // come from the module's provider factory, which is given the activity.
    activity.presenter = AnalysisHomePresenter_Factory.create(
        { activity }, { analyticsTracker() }, { adoptionReportingUseCase() }, { object : IEGymAuthUseCase {} },
        { featureRepository() }, AnalysisHomeModule_ProvideArgsFactory.create(AnalysisHomeModule()) { activity }
    ).get()
}

/** The privacy screen that the intro's privacy step would open is not among the app's screens: it opens none, and no result comes back. */
private object NoPrivacyScreen : ActivityResultUseCase<Void, Void> {
    override fun startForResult(input: Void?) {}

    override fun retrieveResult(callback: (Void?) -> Unit) {}
}

internal fun ApplicationComponent.injectAnalysisIntroScreenActivity(activity: AnalysisIntroScreenActivity) {
    ActivityBase2_MembersInjector.injectAnalytics(activity, analyticsTracker())
    // The intro flag is the Boolean preference shouldShowAnalysisIntroScreen. The privacy use case
    // is an empty object, and the privacy screen is NoPrivacyScreen, so the privacy step opens
    // nothing. The error and progress views are built for this activity.
    activity.presenter = AnalysisIntroScreenPresenter_Factory.create(
        { activity }, { preference("shouldShowAnalysisIntroScreen", Boolean::class.javaObjectType) }, { AnalysisIntroAdapter() },
        { object : IPrivacyUseCase {} }, { NoPrivacyScreen }, { GetAnalysisTermsAcceptanceDataUseCase() },
        { NetworkingErrorView(activity) }, { ProgressDialogView(activity) }, { ShouldUpdateUserBdayOrGenderUseCase() }
    ).get()
}
