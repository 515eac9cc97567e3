/*
 * Wires the profile screen in one pass. It resolves the profile feature and builds a single
 * MyProfileUseCase, shared by the presenter and its convert adapter. It builds a single
 * MyProfileView, shared by the activity, that adapter and the form validators, along with the eGym
 * linking widget's view, adapter and presenter. Coroutine work is bound to the activity's
 * lifecycleScope, so it is cancelled when the activity is destroyed. Credentials are read once
 * here, so the update, upload and photo clients keep the member kept at injection.
 */
package com.tortevo.mobile.inject

import androidx.lifecycle.lifecycleScope
import com.tortevo.mobile.core.model.features.MyProfileFeature
import com.tortevo.mobile.core.usecases.UpdateUserProfileUseCase
import com.tortevo.mobile.dynamic_features.model.StandardizedFlowConfig
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.my_profile.MyProfileActivity
import com.tortevo.mobile.my_profile.MyProfileModule
import com.tortevo.mobile.my_profile.adapter.MyProfileConvertAdapter
import com.tortevo.mobile.my_profile.presenters.MyProfilePresenter
import com.tortevo.mobile.my_profile.usecases.MyProfileUseCase_Factory
import com.tortevo.mobile.my_profile.usecases.PhotoBannerTextUseCase
import com.tortevo.mobile.my_profile.usecases.PhotoRestrictionsEnabledUseCase
import com.tortevo.mobile.my_profile.usecases.PhotoUploadStatsUseCase_Factory
import com.tortevo.mobile.my_profile.usecases.UpdateAvatarUseCase
import com.tortevo.mobile.my_profile.view.MyProfileView
import com.tortevo.mobile.my_profile.widget.egym_linking.adapter.EGymLinkingWidgetAdapter
import com.tortevo.mobile.my_profile.widget.egym_linking.presenters.EGymLinkingWidgetPresenter
import com.tortevo.mobile.my_profile.widget.egym_linking.view.EGymLinkingWidgetView
import com.tortevo.mobile.onboarding.photo_upload.api.ProfilePhotoClient
import com.tortevo.mobile.onboarding.photo_upload.usecase.UploadProfilePhotoUseCase

/*
 * The profile screen's part of the app component: builds the screen's objects from MyProfileModule
 * and its Dagger factories, one instance each per screen (the screen scope), as Dagger would.
 */

internal fun ApplicationComponent.injectMyProfileActivity(activity: MyProfileActivity) {
    // One lifecycle scope is captured for the use case, the upload stats, the avatar update and
    // the presenter.
    val scope = activity.lifecycleScope
    // as? gives null when the repository has no "myProfile" entry or holds another type under it.
    // In either case a feature built from the id alone is used, so the screen always gets a
    // feature.
    val feature = featureRepository().findFeatureById(MY_PROFILE) as? MyProfileFeature ?: MyProfileFeature(MY_PROFILE)
    val photoRestrictions = PhotoRestrictionsEnabledUseCase()
    val photoBannerText = PhotoBannerTextUseCase(activity)
    // userCredentials() is read now, so the update use case keeps the member that was kept at
    // injection.
    val updateUserProfile = UpdateUserProfileUseCase(authorizableHttpClient(), userCredentials(), objectMapper(), userProfilePreference())
    // ::brandConfig, ::systemUtils and ::canRemoveProfilePhotoUseCase are bound references used as
    // providers, so each one runs its accessor when the factory builds the use case.
    val useCase = MyProfileUseCase_Factory.create(
        { feature }, ::brandConfig, { updateUserProfile }, { scope }, ::systemUtils, ::canRemoveProfilePhotoUseCase,
        { photoBannerText }, { photoRestrictions },
    ).get()
    // One ExerciserApi is shared by the photo upload stats and the avatar update.
    val exerciserApi = exerciserApi()
    val view = MyProfileView(activity, photoUploadLimitExceededDialog())
    // The validators are built against the same view and the identity provider string read from
    // resources.
    val validators = MyProfileModule().provideValuesFormValidatorBuilder(
        activity, view, StandardizedFlowConfig(activity.getString(R.string.identity_provider)),
    )
    activity.view = view
    // The activity fills the first two parameters, and the convert adapter gets the same view and
    // use case built above.
    activity.presenter = MyProfilePresenter(
        activity, activity, useCase, MyProfileConvertAdapter(view, useCase), validators,
        loadUserProfileUseCase(),
        PhotoUploadStatsUseCase_Factory.create({ scope }, ::exerciserApi).get(),
        UpdateAvatarUseCase(scope, UploadProfilePhotoUseCase(application.contentResolver, networkInfoUseCase(), ProfilePhotoClient(authorizableHttpClient(), userCredentials())), exerciserApi),
        scope,
    )
    // The widget view is shared by the activity's field and the widget adapter; the widget
    // presenter reads the stored profile through a new preference.
    val widgetView = EGymLinkingWidgetView()
    activity.eGymLinkingWidgetView = widgetView
    activity.eGymLinkingWidgetAdapter = EGymLinkingWidgetAdapter(widgetView, activity)
    activity.eGymLinkingWidgetPresenter = EGymLinkingWidgetPresenter(activity, userProfilePreference())
    activity.intentsFactory = tortevoIntentsFactory()
}

/**
 * The id is used both to look up the feature and to build the fallback one.
 */
private const val MY_PROFILE = "myProfile"
