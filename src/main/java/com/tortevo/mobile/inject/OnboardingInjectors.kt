/*
 * Builds the onboarding flow's screens: the pager activity and the email consent, email
 * verification and photo upload pages. Each screen is built from its module and generated
 * factories, with objects made for that screen. The HTTP clients take the credentials current at
 * injection, and fragment work runs on the fragment's lifecycleScope. The verification page breaks
 * a cycle between its adapter and presenter with a lateinit, and can reload the profile and start
 * again. The photo page hands out Provider objects that build a fresh view model and store on each
 * get().
 */
package com.tortevo.mobile.inject

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView
import com.tortevo.mobile.email_settings.api.EmailSettingsClient
import com.tortevo.mobile.email_settings.usecase.EmailSettingsUseCase
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.onboarding.common.ProgressDialogView
import com.tortevo.mobile.onboarding.di.OnboardingFeatureDependencies
import com.tortevo.mobile.onboarding.domain.usecase.EmailVerificationRequestTimeUseCase
import com.tortevo.mobile.onboarding.email_consent.EmailConsentFragment
import com.tortevo.mobile.onboarding.email_consent.EmailConsentModule
import com.tortevo.mobile.onboarding.email_consent.EmailConsentModule_ProvideActionListenerFactory
import com.tortevo.mobile.onboarding.email_consent.EmailConsentModule_ProvideProgressListenerFactory
import com.tortevo.mobile.onboarding.email_consent.EmailConsentModule_ProvideUseCaseFactory
import com.tortevo.mobile.onboarding.email_consent.presenter.EmailConsentPresenter_Factory
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageArgs
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageFragment
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageModule
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageModule_ProvideApiFactory
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageModule_ProvideArgsFactory
import com.tortevo.mobile.onboarding.email_verification.EmailVerificationPageModule_ProvideProgressListenerFactory
import com.tortevo.mobile.onboarding.email_verification.adapter.EmailVerificationPageAdapter
import com.tortevo.mobile.onboarding.email_verification.adapter.IEmailVerificationPageDataAdapter
import com.tortevo.mobile.onboarding.email_verification.api.EmailVerificationClient
import com.tortevo.mobile.onboarding.email_verification.navigation.EmailVerificationPageNavigation
import com.tortevo.mobile.onboarding.email_verification.presenter.EmailVerificationPagePresenter
import com.tortevo.mobile.onboarding.email_verification.presenter.EmailVerificationPagePresenter_Factory
import com.tortevo.mobile.onboarding.email_verification.usecase.SendVerificationEmailUseCase_Factory
import com.tortevo.mobile.onboarding.photo_upload.api.ProfilePhotoClient
import com.tortevo.mobile.onboarding.photo_upload.presentation.PhotoUploadFragment
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.di.PhotoUploadRequestModule
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.di.PhotoUploadRequestModule_ProvideCameraPermissionRequestFactory
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.di.PhotoUploadRequestModule_ProvideOnboardingActionListenersFactory
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestBootstrapper_Factory
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestExecutor
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestReducer
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestStoreFactory_Factory
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestViewModel
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessBootstrapper
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessExecutor
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessReducer
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStoreFactory_Factory
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessViewModel
import com.tortevo.mobile.onboarding.photo_upload.usecase.TakePhotoUseCase
import com.tortevo.mobile.onboarding.photo_upload.usecase.UploadProfilePhotoUseCase
import com.tortevo.mobile.onboarding.screen.OnboardingActivity
import com.tortevo.mobile.onboarding.screen.OnboardingModule
import com.tortevo.mobile.onboarding.screen.OnboardingModule_ProvideArgsFactory
import com.tortevo.mobile.onboarding.screen.adapter.OnboardingDataAdapter_Factory
import com.tortevo.mobile.onboarding.screen.adapter.OnboardingPagerAdapter
import com.tortevo.mobile.onboarding.screen.navigation.OnboardingNavigation
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPresenter_Factory
import com.tortevo.mobile.onboarding.screen.view.OnboardingView_Factory
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * The onboarding screens' part of the app component: each builds one screen's objects through its
 * Dagger factories and modules, one instance each per screen (the screen scope), as Dagger would.
 */

internal fun ApplicationComponent.injectOnboardingActivity(activity: OnboardingActivity) {
    // The args are taken from the activity through the module's provide method, and the presenter
    // gets this same instance.
    val args = OnboardingModule_ProvideArgsFactory.create(OnboardingModule()) { activity }.get()
    // One pager adapter is shared by the view and the presenter.
    val pagerAdapter = OnboardingPagerAdapter(activity)
    val view = OnboardingView_Factory.create({ pagerAdapter }, { activity }).get()
    // The data adapter receives the view built just above, so both write to the same screen.
    val dataAdapter = OnboardingDataAdapter_Factory.create({ view }, { activity }).get()
    activity.args = args
    activity.view = view
    // The navigation and the request-time use case are new here; the other providers return the
    // instances built above.
    activity.presenter = OnboardingPresenter_Factory.create(
        { args }, { dataAdapter }, { pagerAdapter }, { OnboardingNavigation(activity) }, { EmailVerificationRequestTimeUseCase() },
    ).get()
}

internal fun ApplicationComponent.injectEmailConsentFragment(fragment: EmailConsentFragment) {
    val module = EmailConsentModule()
    // requireContext() throws IllegalStateException when the fragment is not attached, so
    // injection must run after attach.
    val context = fragment.requireContext()
    // The credentials are read now, so the client keeps the member kept at injection.
    val client = EmailSettingsClient(authorizableHttpClient(), userCredentials())
    // The presenter factory is not resolved with get(). It is passed as the provider to the action
    // listener factory, so the presenter is built when that factory's get() runs. Its use case
    // comes from the module and is bound to the fragment's lifecycleScope.
    val presenter = EmailConsentPresenter_Factory.create(
        EmailConsentModule_ProvideUseCaseFactory.create(module) { EmailSettingsUseCase(fragment.lifecycleScope, client) },
        { NetworkingErrorView(context) },
        { ProgressDialogView(context) },
        EmailConsentModule_ProvideProgressListenerFactory.create(module) { fragment },
        { analyticsTracker() },
    )
    // get() runs the module's provide method with a presenter from the factory above, and the
    // fragment keeps only the returned listener.
    fragment.actionsListener = EmailConsentModule_ProvideActionListenerFactory.create(module, presenter).get()
}

internal fun ApplicationComponent.injectEmailVerificationPageFragment(fragment: EmailVerificationPageFragment) {
    val module = EmailVerificationPageModule()
    val context = fragment.requireContext()
    // The api is kept as a factory, not an instance, and is passed as the provider to the
    // send-email use case factory, so the client is built along with that use case.
    val api = EmailVerificationPageModule_ProvideApiFactory.create(module) {
        EmailVerificationClient(authorizableHttpClient(), userCredentials())
    }
    // The adapter needs the presenter and the presenter needs the adapter. The lateinit breaks
    // this cycle: the adapter gets { presenter }, which is read only on setData, after the
    // assignment below.
    lateinit var presenter: EmailVerificationPagePresenter
    // The lambda below captures this var, so a later reassignment is seen by the next setData. It
    // is null when no profile is kept.
    var profile = userProfilePreference().get()
    // Each setData builds a new EmailVerificationPageAdapter with the current profile and the
    // support address, so a profile loaded later reaches the page on the next call.
    val adapter = object : IEmailVerificationPageDataAdapter {
        override fun setData(data: EmailVerificationPageArgs) = EmailVerificationPageAdapter(
            fragment, context, { presenter }, application.getString(R.string.qlt_support_email), profile,
        ).setData(data)
    }
    presenter = EmailVerificationPagePresenter_Factory.create(
        { adapter },
        EmailVerificationPageModule_ProvideArgsFactory.create(module) { fragment },
        { EmailVerificationPageNavigation(fragment) },
        { SendVerificationEmailUseCase_Factory.create({ fragment.lifecycleScope }, ::networkInfoUseCase, api).get() },
        { ProgressDialogView(context) },
        { NetworkingErrorView(context) },
        EmailVerificationPageModule_ProvideProgressListenerFactory.create(module) { fragment },
        { analyticsTracker() },
    ).get()
    // The fragment gets the same presenter that the adapter's { presenter } lambda reads.
    fragment.presenter = presenter
    // Where no profile is kept yet, it is loaded as the photo success page loads it, and the page is shown again with its address.
    if (profile == null) fragment.lifecycleScope.launch {
        // The use case is invoked, its first emission is taken and its result is unwrapped. A
        // failure or null ends the coroutine without starting the page again.
        profile = loadUserProfileUseCase()().first().getOrNull() ?: return@launch
        // withStarted suspends until the fragment is at least STARTED, then calls start() again so
        // that setData runs with the loaded profile.
        fragment.withStarted { presenter.start() }
    }
}

/** The camera's permission request and result are registered now, before the fragment is created. */
internal fun ApplicationComponent.injectPhotoUploadFragment(fragment: PhotoUploadFragment) {
    val module = PhotoUploadRequestModule()
    // The permission request is built at injection from the fragment, and this one instance goes
    // to both the bootstrapper and every executor.
    val cameraPermissionRequest = PhotoUploadRequestModule_ProvideCameraPermissionRequestFactory.create(module) { fragment }.get()
    // One TakePhotoUseCase over the fragment is shared by every request executor.
    val takePhotoUseCase = TakePhotoUseCase(fragment)
    // A store factory for this fragment only, separate from the component's storeFactory, shared
    // by the request and success stores.
    val storeFactory = DefaultStoreFactory()
    // The store factory factories are left unresolved, so each get() builds a new store factory
    // with a new bootstrapper, executor and reducer. The bootstrapper provider casts the host
    // activity to OnboardingFeatureDependencies, so a host of another type fails with
    // ClassCastException when the bootstrapper is built.
    val requestStoreFactory = PhotoUploadRequestStoreFactory_Factory.create(
        { storeFactory },
        PhotoUploadRequestBootstrapper_Factory.create(
            { fragment.requireActivity() as OnboardingFeatureDependencies }, { cameraPermissionRequest }, { analyticsTracker() },
        ),
        {
            // This runs inside the executor provider, so each executor gets a new photo client
            // with the credentials kept at that moment.
            val client = ProfilePhotoClient(authorizableHttpClient(), userCredentials())
            PhotoUploadRequestExecutor(cameraPermissionRequest, takePhotoUseCase, UploadProfilePhotoUseCase(application.contentResolver, networkInfoUseCase(), client))
        },
        { PhotoUploadRequestReducer() },
    )
    // On the success side, the bootstrapper gets a new ExerciserApi and the executor a new
    // LoadUserProfileUseCase, and both read the credentials when they are built.
    val successStoreFactory = PhotoUploadSuccessStoreFactory_Factory.create(
        { storeFactory },
        { PhotoUploadSuccessBootstrapper(exerciserApi()) },
        { PhotoUploadSuccessExecutor(loadUserProfileUseCase()) },
        { PhotoUploadSuccessReducer() },
    )
    // The fragment gets Providers rather than view models. Each get() makes a new view model over
    // a new store, so the fragment decides when one is created and how many.
    fragment.requestViewModelProvider = Provider { PhotoUploadRequestViewModel(requestStoreFactory.get()) }
    fragment.successViewModelProvider = Provider { PhotoUploadSuccessViewModel(successStoreFactory.get()) }
    // The progress listener comes from the module, with the fragment as its source.
    fragment.progressListener = PhotoUploadRequestModule_ProvideOnboardingActionListenersFactory.create(module) { fragment }.get()
}
