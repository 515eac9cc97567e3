/*
 * Keeps one graph of app-wide objects for a TortevoApplication and hands them out through
 * accessors. Construction sets the server base URL first, then creates the plain singletons and
 * the silent-push handlers in declaration order. The JSON mapper, HTTP client, preferences file,
 * databases and Retrofit are made lazily on first use and reused after that. Some accessors return
 * a held instance and others build a new object on every call, so identity across calls holds only
 * for held fields. Typed values kept across starts go through preference() as JSON in one
 * SharedPreferences file, and androidInjector() dispatches each screen on its exact class to an
 * inject function.
 */
package com.tortevo.mobile.inject

import com.tortevo.mobile.activity.activity_levels_info_screen.ActivityLevelsInfoActivity
import com.tortevo.mobile.activity.gym_ranking.GymRankingActivity
import com.tortevo.mobile.analysis.historical_view.details_activity.AnalysisDetailsActivity
import com.tortevo.mobile.analysis.metabolic.AnalysisMetabolicActivity
import com.tortevo.mobile.analysis.muscle_imbalance.AnalysisMuscleImbalanceActivity
import com.tortevo.mobile.analysis.overview.AnalysisOverviewActivity
import com.tortevo.mobile.analysis.home.AnalysisHomeActivity
import com.tortevo.mobile.analysis.intro_screen.AnalysisIntroScreenActivity
import com.tortevo.mobile.challenges2.storage.ChallengesDatabase
import com.tortevo.mobile.challenges2.storage.dao.ChallengeDao
import android.content.Context
import com.scottyab.rootbeer.RootBeer
import com.tortevo.mobile.ApplicationModule
import com.tortevo.mobile.ApplicationModule_PhotoUploadLimitExceededDialogFactory
import com.tortevo.mobile.ApplicationModule_ProvideCanRemovePhotoUsecaseFactory
import com.tortevo.mobile.ApplicationModule_ProvideFindFeatureUseCaseFactory
import com.tortevo.mobile.ApplicationModule_ProviderRootBeerFactory
import com.tortevo.mobile.core.usecases.CanRemoveProfilePhotoUseCase
import com.tortevo.mobile.core.usecases.FindFeatureUseCase
import com.tortevo.mobile.core.usecases.ICanRemoveProfilePhotoUseCase
import com.tortevo.mobile.core.usecases.IFindFeatureUseCase
import com.tortevo.mobile.my_profile.dialog.IPhotoUploadLimitExceededDialog
import com.tortevo.mobile.my_profile.dialog.PhotoUploadLimitExceededDialog
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.evtalor.gameday.data.network.GamedayApi
import com.evtalor.gameday.di.DataModule
import com.evtalor.gameday.di.DataModule_ProvideApiFactory
import com.evtalor.wlp.check_in.data.network.CheckInApi
import com.tortevo.mobile.inject.modules.FragmentModule
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.adoption_reporting.usecase.AdoptionReportingUseCase
import com.tortevo.mobile.adoption_reporting.usecase.IAdoptionReportingUseCase
import androidx.room.Room
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsClient
import com.tortevo.mobile.advanced_workouts.history.fitness_machine.FitnessMachineActivity
import com.tortevo.mobile.advanced_workouts.track.AdvancedWorkoutsTrackActivity
import com.tortevo.mobile.advanced_workouts.training_plans.create.CreateTemplateActivity
import com.tortevo.mobile.advanced_workouts.training_plans.details.TrainingPlanDetailsActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivity
import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateFailureHandler
import com.tortevo.mobile.advanced_workouts.training_plans.common.push_handler.WorkoutTemplatePredictionUpdateSuccessHandler
import com.tortevo.mobile.container.storage.AppDatabase
import com.tortevo.mobile.core.SystemConfig
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.analytics.AnalyticsTracker
import com.tortevo.mobile.core.client.ExerciserApi
import com.tortevo.mobile.core.client.ExerciserClient
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.model.UserProfileMetrics
import com.tortevo.mobile.core.preference.IPreference
import com.tortevo.mobile.core.preference.JsonPreference
import com.tortevo.mobile.core.storage.repository.FeaturesRepository
import com.tortevo.mobile.core.storage.repository.IFeaturesRepository
import com.tortevo.mobile.core.task.TasksManager
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.core.usecases.LoadUserProfileUseCase
import com.tortevo.mobile.core.usecases.NetworkInfoUseCase
import com.tortevo.mobile.core.util.BrandConfig
import com.tortevo.mobile.core.util.DateTimeUseCase
import com.tortevo.mobile.core.util.DefaultObjectMapper
import com.tortevo.mobile.core.util.IBrandConfig
import com.tortevo.mobile.core.util.IMeasurementsUseCase
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.ITortevoIntentsFactory
import com.tortevo.mobile.core.util.IUserProfileModularizedRepository
import com.tortevo.mobile.core.util.TortevoIntentsFactory
import com.tortevo.mobile.core.util.MeasurementsUseCase
import com.tortevo.mobile.core.util.SystemUtils
import com.tortevo.mobile.core.util.UserProfileModularizedRepository
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.my_profile.usecases.LoadUserProfileCoroutineUseCase
import com.tortevo.mobile.onboarding.email_consent.EmailConsentFragment
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageFragment
import com.tortevo.mobile.onboarding.photo_upload.presentation.PhotoUploadFragment
import com.tortevo.mobile.onboarding.screen.OnboardingActivity
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import com.tortevo.mobile.register.usecases.LocalisationUseCase
import com.tortevo.mobile.notifications.fcm.silent.SilentPushHandlerModule
import com.tortevo.mobile.notifications.fcm.silent.SilentPushHandlerModule_ProvidePredictionUpdateSuccessHandlerFactory
import com.tortevo.mobile.notifications.fcm.silent.SilentPushHandlerModule_ProvideWorkoutExperienceFeedbackFactory
import com.tortevo.mobile.notifications.silent.SilentRemoteMessageRepository
import com.tortevo.mobile.rate_club_visit.usecases.IRateWorkoutsReasonsDisplayedUseCase
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.storage.dao.CompaniesStore
import com.tortevo.mobile.core.model.features.IFindAClass2Feature
import com.tortevo.mobile.findaclass2.list.FindAClass2ListActivity
import com.tortevo.mobile.myaccount.ui.MyAccountActivity
import com.tortevo.mobile.my_profile.MyProfileActivity
import com.tortevo.mobile.myaccount.ui.view.MyAccountView
import com.tortevo.mobile.findaclass2.list.task.LoadCanonicalClassesTask
import com.tortevo.mobile.groupx.client.GroupXApi
import com.tortevo.mobile.groupx.client.GroupXClient
import com.tortevo.mobile.groupx.client.MySchedule
import com.tortevo.mobile.groupx.model.GroupXStartTimeUseCase
import com.tortevo.mobile.groupx.storage.dao.ClassesDao
import dagger.android.AndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The app component, written by hand in the shape Dagger would generate: it holds the
 * application-wide objects and injects the screens through the Dagger factories of their modules.
 */
class ApplicationComponent(val application: TortevoApplication) {

    /**
     * The base URL is set in init, which runs before the property initialisers below it. The
     * lazily built Retrofit and the gameday provider therefore read the value already set from the
     * resource.
     */
    init {
        TortevoUrl.base = application.getString(R.string.server_url_base)
    }

    /**
     * One mapper, created on first use, is given to the preferences, the HTTP clients, the DAOs
     * and the Retrofit converter, so its settings apply to every object built here that reads or
     * writes JSON.
     */
    private val objectMapper: ObjectMapper by lazy { DefaultObjectMapper() }
    /**
     * A single OkHttpClient is shared by the API clients built here and by Retrofit, so they share
     * its connection pool and configuration.
     */
    private val authorizableHttpClient by lazy { OkHttpClient() }
    /**
     * The preferences file is opened only when a preference is first built or read; MODE_PRIVATE
     * limits it to this app.
     */
    private val sharedPreferences by lazy { application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    /**
     * Created on first use with the shared mapper, and reused by the FindAClass2 injector, the
     * accessor below and the dashboard adapters.
     */
    private val featuresRepository by lazy { FeaturesRepository(application, objectMapper) }
    /**
     * These seven objects are created eagerly at construction, before anything asks for them, and
     * each accessor below returns the same instance.
     */
    private val systemUtils = SystemUtils()
    private val localisationUseCase = LocalisationUseCase()
    private val analyticsTracker = AnalyticsTracker()
    private val adoptionReportingUseCase = AdoptionReportingUseCase()
    private val dateTimeUseCase = DateTimeUseCase()
    private val tasksManager = TasksManager()
    private val systemConfig = SystemConfig()

    fun tasksManager(): TasksManager = tasksManager

    fun systemConfig(): SystemConfig = systemConfig

    /** Member injection of the activities and fragments that call `AndroidInjection.inject`. */
    private val injectors: Map<Class<*>, (Any) -> Unit> = mapOf(
        FitnessMachineActivity::class.java to { injectFitnessMachineActivity(it as FitnessMachineActivity) },
        OnboardingActivity::class.java to { injectOnboardingActivity(it as OnboardingActivity) },
        EmailConsentFragment::class.java to { injectEmailConsentFragment(it as EmailConsentFragment) },
        EmailVerificationPageFragment::class.java to { injectEmailVerificationPageFragment(it as EmailVerificationPageFragment) },
        GymRankingActivity::class.java to { injectGymRankingActivity(it as GymRankingActivity) },
        ActivityLevelsInfoActivity::class.java to { injectActivityLevelsInfoActivity(it as ActivityLevelsInfoActivity) },
        AnalysisMuscleImbalanceActivity::class.java to { injectAnalysisMuscleImbalanceActivity(it as AnalysisMuscleImbalanceActivity) },
        AnalysisDetailsActivity::class.java to { injectAnalysisDetailsActivity(it as AnalysisDetailsActivity) },
        AnalysisOverviewActivity::class.java to { injectAnalysisOverviewActivity(it as AnalysisOverviewActivity) },
        AnalysisMetabolicActivity::class.java to { injectAnalysisMetabolicActivity(it as AnalysisMetabolicActivity) },
        AdvancedWorkoutsTrackActivity::class.java to { injectAdvancedWorkoutsTrackActivity(it as AdvancedWorkoutsTrackActivity) },
        CreateTemplateActivity::class.java to { injectCreateTemplateActivity(it as CreateTemplateActivity) },
        TrainingPlanDetailsActivity::class.java to { injectTrainingPlanDetailsActivity(it as TrainingPlanDetailsActivity) },
        TrainingPlansListActivity::class.java to { (it as TrainingPlansListActivity).refreshTrainingPlansUseCase = refreshTrainingPlansUseCase() },
        AnalysisHomeActivity::class.java to { injectAnalysisHomeActivity(it as AnalysisHomeActivity) },
        AnalysisIntroScreenActivity::class.java to { injectAnalysisIntroScreenActivity(it as AnalysisIntroScreenActivity) },
        PhotoUploadFragment::class.java to { injectPhotoUploadFragment(it as PhotoUploadFragment) },
        MyProfileActivity::class.java to { injectMyProfileActivity(it as MyProfileActivity) },
        MyAccountActivity::class.java to { (it as MyAccountActivity).view = MyAccountView() },
        FindAClass2ListActivity::class.java to {
            (it as FindAClass2ListActivity).feature = featuresRepository.findFeatureById("findAClass2") as? IFindAClass2Feature
        },
    )

    /**
     * Looks the instance up by its exact runtime class, so a subclass of a listed screen finds no
     * entry. An unlisted class throws IllegalArgumentException naming that class, instead of
     * leaving the screen's fields unset.
     */
    fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        val inject = injectors[instance.javaClass]
            ?: throw IllegalArgumentException("No injector for ${instance.javaClass.name}")
        // Each map entry pairs a class with its own injector, so the cast inside the lambda
        // matches the key it was found under.
        inject(instance)
    }

    fun objectMapper(): ObjectMapper = objectMapper

    /** The client of the calls that carry the member's credentials. */
    fun authorizableHttpClient(): OkHttpClient = authorizableHttpClient

    /** A value kept across starts, as JSON under [key]. */
    fun <T> preference(key: String, type: Class<T>): IPreference<T> = JsonPreference(sharedPreferences, key, type, objectMapper)

    /**
     * Each call builds a new JsonPreference over the same file and the "credentials" key.
     */
    fun credentialsPreference(): IPreference<UserCredentials> = preference("credentials", UserCredentials::class.java)

    /** The kept credentials; while none are kept, the member of the sign-in stand-in's setting. */
    fun userCredentials(): UserCredentials =
        credentialsPreference().get() ?: UserCredentials(uuid = application.getString(R.string.signed_in_member_uuid))

    /** The member's profile as last loaded. */
    fun userProfilePreference(): IPreference<UserProfile> = preference("userProfile", UserProfile::class.java)

    /**
     * The metrics are read from the preferences on each call; when nothing is stored, a default
     * UserProfileMetrics() is returned instead of null.
     */
    fun userProfileMetrics(): UserProfileMetrics =
        preference("userProfileMetrics", UserProfileMetrics::class.java).get() ?: UserProfileMetrics()

    /**
     * Each call builds a new repository over a new preference for the same "userProfile" key.
     */
    fun userProfileRepository(): IUserProfileModularizedRepository = UserProfileModularizedRepository(userProfilePreference())

    /**
     * The use case receives the metrics as read at the moment of this call, not the preference
     * itself.
     */
    fun measurementsUseCase(): IMeasurementsUseCase = MeasurementsUseCase(userProfileMetrics())

    fun featureRepository(): IFeaturesRepository = featuresRepository

    fun systemUtils(): ISystemUtils = systemUtils

    fun localisationUseCase(): ILocalisationUseCase = localisationUseCase

    fun analyticsTracker(): AnalyticsTracker = analyticsTracker

    fun adoptionReportingUseCase(): IAdoptionReportingUseCase = adoptionReportingUseCase

    /**
     * Each call builds a new NetworkInfoUseCase over the application.
     */
    fun networkInfoUseCase(): INetworkInfoUseCase = NetworkInfoUseCase(application)

    fun dateTimeUseCase(): DateTimeUseCase = dateTimeUseCase

    /**
     * The credentials are passed as a lambda, so reading them is left to the client, which can get
     * the credentials kept at that time. Each call builds a new client.
     */
    fun advancedWorkoutsApi(): AdvancedWorkoutsApi =
        AdvancedWorkoutsClient({ userCredentials() }, objectMapper, authorizableHttpClient, localisationUseCase)

    /**
     * The challenges database is opened on the first call to challengeDao() and kept for the
     * component's life.
     */
    private val challengesDatabase by lazy { ChallengesDatabase.create(application) }

    /** The challenges kept on the device. */
    fun challengeDao(): ChallengeDao = challengesDatabase.challengeDao()

    /**
     * Each call builds a new intents factory over the application.
     */
    fun tortevoIntentsFactory(): ITortevoIntentsFactory = TortevoIntentsFactory(application)

    /**
     * Unlike advancedWorkoutsApi and groupXApi, this client gets the credentials as a value read
     * now, so it keeps the member that was kept at the moment of this call.
     */
    fun exerciserApi(): ExerciserApi = ExerciserClient(authorizableHttpClient, userCredentials(), objectMapper)

    /**
     * Each call builds a new use case over a new ExerciserApi, so the use case carries the
     * credentials kept at that moment.
     */
    fun loadUserProfileUseCase(): LoadUserProfileUseCase = LoadUserProfileCoroutineUseCase(exerciserApi(), userProfilePreference())

    fun brandConfig(): IBrandConfig = BrandConfig(application)

    /** The micro web apps' configuration, one for the app (ApplicationScope). */
    val mwaConfigUseCase by lazy { newMwaConfigUseCase() }

    /**
     * One ApplicationModule instance serves the Dagger factories below; each factory calls its
     * provide method on this module when get() runs.
     */
    private val applicationModule = ApplicationModule()
    /**
     * The root check is built once, on the first call to rootBeer(), from the module with the
     * application as its context provider.
     */
    private val rootBeer by lazy { ApplicationModule_ProviderRootBeerFactory.create(applicationModule) { application }.get() }

    /** The device root check, one for the app. */
    fun rootBeer(): RootBeer = rootBeer

    /**
     * Unlike rootBeer, this accessor and the two below it run their factory on every call. Each
     * call therefore runs the module's provide method again with a newly built default instance.
     */
    fun photoUploadLimitExceededDialog(): IPhotoUploadLimitExceededDialog =
        ApplicationModule_PhotoUploadLimitExceededDialogFactory.create(applicationModule) { PhotoUploadLimitExceededDialog() }.get()

    fun canRemoveProfilePhotoUseCase(): ICanRemoveProfilePhotoUseCase =
        ApplicationModule_ProvideCanRemovePhotoUsecaseFactory.create(applicationModule) { CanRemoveProfilePhotoUseCase() }.get()

    fun findFeatureUseCase(): IFindFeatureUseCase =
        ApplicationModule_ProvideFindFeatureUseCaseFactory.create(applicationModule) { FindFeatureUseCase() }.get()

    /** The coroutine scope of the app's lifetime (CoroutineAppScope). */
    private val coroutineAppScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The repository is created at construction on the app scope. It must stay declared after
     * coroutineAppScope, because properties initialise from top to bottom and an earlier line
     * would see null.
     */
    private val silentRemoteMessageRepository = SilentRemoteMessageRepository(coroutineAppScope)
    /**
     * One SilentPushHandlerModule serves all three handler factories below.
     */
    private val silentPushHandlerModule = SilentPushHandlerModule()

    /** The app-scoped handlers of silent pushes: they listen from the app's start. */
    private val predictionUpdateSuccessHandler = SilentPushHandlerModule_ProvidePredictionUpdateSuccessHandlerFactory
        .create(silentPushHandlerModule, { silentRemoteMessageRepository }, { coroutineAppScope }).get()

    /** Listens without a module provider; the weight calculation gets it with the success handler. */
    private val predictionUpdateFailureHandler =
        WorkoutTemplatePredictionUpdateFailureHandler(silentRemoteMessageRepository, coroutineAppScope)

    /**
     * Holding the three handlers in a field keeps them reachable for the component's life. The
     * workout experience feedback handler is built only here, at construction, with the same
     * repository and scope as the other two.
     */
    private val silentPushHandlers = listOf(
        predictionUpdateSuccessHandler,
        predictionUpdateFailureHandler,
        SilentPushHandlerModule_ProvideWorkoutExperienceFeedbackFactory
            .create(silentPushHandlerModule, { object : IRateWorkoutsReasonsDisplayedUseCase {} }, { silentRemoteMessageRepository }, { coroutineAppScope }).get(),
    )

    /**
     * Its SupervisorJob lets one child coroutine fail without cancelling its siblings or the
     * scope, and its work runs on Dispatchers.Main.
     */
    fun coroutineAppScope(): CoroutineScope = coroutineAppScope

    /** Where the app's push service hands each silent push, for the handlers. */
    fun silentRemoteMessageRepository(): SilentRemoteMessageRepository = silentRemoteMessageRepository

    /**
     * Built on the first call to checkInApi() or gamedayApi(), after init has set the base URL. It
     * shares the HTTP client and uses the shared mapper for Jackson conversion.
     */
    private val retrofit by lazy {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in
        // "/", so the resource value must carry the trailing slash.
        Retrofit.Builder().baseUrl(TortevoUrl.base).client(authorizableHttpClient)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper)).build()
    }
    /**
     * One MVIKotlin store factory for the app; the photo upload injector makes its own instead of
     * using this one.
     */
    private val storeFactory: StoreFactory = DefaultStoreFactory()

    fun storeFactory(): StoreFactory = storeFactory

    /**
     * Each call builds a new DataModule and factory. The Retrofit provider is read only when the
     * factory's get() runs, and that read triggers the lazy build.
     */
    fun gamedayApi(): GamedayApi = DataModule_ProvideApiFactory.create(DataModule(), { retrofit }, { TortevoUrl.base }).get()

    /**
     * These two accessors return the same handler instances that silentPushHandlers holds.
     */
    fun predictionUpdateSuccessHandler(): WorkoutTemplatePredictionUpdateSuccessHandler = predictionUpdateSuccessHandler

    fun predictionUpdateFailureHandler(): WorkoutTemplatePredictionUpdateFailureHandler = predictionUpdateFailureHandler

    /**
     * The Room database is built on the first call to appDatabase(), under the file name
     * AppDatabase.NAME, with Room's default settings.
     */
    private val appDatabase by lazy { Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.NAME).build() }
    /** The app's local database. */
    fun appDatabase(): AppDatabase = appDatabase
    /**
     * Each call has Retrofit create a new proxy that implements CheckInApi.
     */
    fun checkInApi(): CheckInApi = retrofit.create(CheckInApi::class.java)
    /**
     * One ClassesDao and one CompaniesStore serve the whole app, both created on first use.
     * inject(task) hands these same instances to every LoadCanonicalClassesTask.
     */
    private val classesDao by lazy { ClassesDao(application, objectMapper) }
    /**
     * The clubs are stored as a JSON array under "companies", through a preference typed
     * Array<Company>.
     */
    private val companiesStore by lazy { CompaniesStore(preference("companies", Array<Company>::class.java)) }

    /**
     * ::userCredentials is a function reference, so the client can read the credentials kept at
     * each use. Each call builds a new client.
     */
    fun groupXApi(): GroupXApi = GroupXClient(authorizableHttpClient, ::userCredentials, objectMapper)

    /** The group classes kept on the device. */
    fun classesDao(): ClassesDao = classesDao

    /** The clubs kept on the device. */
    fun companiesDao(): CompaniesStore = companiesStore

    /** The member's booked classes and sessions as last loaded. */
    fun myScheduleStore(): IPreference<MySchedule> = preference("mySchedule", MySchedule::class.java)

    /**
     * Each LoadCanonicalClassesTask gets a new GroupXApi and a new start-time use case, plus the
     * shared DAO and store, so tasks running side by side share the same stores.
     */
    fun inject(task: LoadCanonicalClassesTask) {
        task.groupXApi = groupXApi()
        task.classesDao = classesDao
        task.companiesDao = companiesStore
        task.startTimeUseCase = GroupXStartTimeUseCase(systemUtils)
    }

    /**
     * Each call makes a new FragmentComponent with this component as its parent and the given
     * module.
     */
    fun addFragmentComponent(module: FragmentModule) = FragmentComponent(this, module)

    private companion object {
        // The name of the single SharedPreferences file behind every preference() value.
        const val PREFERENCES = "tortevo"
    }
}
