/*
 * Wires the profile screen's dependency graph: the nested Declarations module binds the activity
 * and the concrete use cases, adapter and view to the interfaces that consumers inject, and the
 * eGym linking widget module is pulled in alongside. The providers add two activity-result use
 * cases told apart by @Named qualifiers, a companies loader backed by LoadCompaniesTask, and the
 * form validators, whose password checks read live values from MyProfileView.
 */
package com.tortevo.mobile.my_profile

import android.content.Context
import com.tortevo.mobile.R
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.core.task.TasksObservable
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import com.tortevo.mobile.core.usecases.observable.ExecutableObservableUseCase
import com.tortevo.mobile.core.usecases.observable.TaskDataObservableUseCase
import com.tortevo.mobile.core.util.Validators
import com.tortevo.mobile.core.util.activity_result.ShadowActivityResult
import com.tortevo.mobile.core.util.constraint.EqualToProviderConstraint
import com.tortevo.mobile.core.validator.StandardizedPasswordValidators
import com.tortevo.mobile.dynamic_features.model.IStandardizedFlowConfig
import com.tortevo.mobile.inject.modules.BaseActivityFeatureModule
import com.tortevo.mobile.inject.scopes.ScreenScope
import com.tortevo.mobile.my_profile.adapter.MyProfileConvertAdapter
import com.tortevo.mobile.my_profile.adapter.MyProfileConvertAdapterArguments
import com.tortevo.mobile.my_profile.navigation.IMyProfileNavigation
import com.tortevo.mobile.my_profile.task.LoadCompaniesTask
import com.tortevo.mobile.my_profile.usecases.IMyProfileUseCase
import com.tortevo.mobile.my_profile.usecases.IPhotoBannerTextUseCase
import com.tortevo.mobile.my_profile.usecases.IPhotoRestrictionsEnabledUseCase
import com.tortevo.mobile.my_profile.usecases.IPhotoUploadStatsUseCase
import com.tortevo.mobile.my_profile.usecases.IUpdateAvatarUseCase
import com.tortevo.mobile.my_profile.usecases.MyProfileUseCase
import com.tortevo.mobile.my_profile.usecases.PhotoBannerTextUseCase
import com.tortevo.mobile.my_profile.usecases.PhotoRestrictionsEnabledUseCase
import com.tortevo.mobile.my_profile.usecases.PhotoUploadStatsUseCase
import com.tortevo.mobile.my_profile.usecases.UpdateAvatarUseCase
import com.tortevo.mobile.my_profile.view.IMyProfileToolbarView
import com.tortevo.mobile.my_profile.view.IMyProfileView
import com.tortevo.mobile.my_profile.view.MyProfileView
import com.tortevo.mobile.my_profile.viewmodel.MyProfileFormDataValidators
import com.tortevo.mobile.my_profile.viewmodel.MyProfileViewModel
import com.tortevo.mobile.my_profile.widget.egym_linking.EGymLinkingWidgetModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(includes = [
    MyProfileModule.Declarations::class,
    EGymLinkingWidgetModule::class,
])
class MyProfileModule : BaseActivityFeatureModule<MyProfileActivity>() {

    @Module
    interface Declarations {

        @Binds
        fun bindNavigation(activity: MyProfileActivity): IMyProfileNavigation

        @Binds
        fun bindToolbarView(activity: MyProfileActivity): IMyProfileToolbarView

        @Binds
        fun bindPhotoBannerTextUseCase(useCase: PhotoBannerTextUseCase): IPhotoBannerTextUseCase

        @Binds
        fun bindAdapter(adapter: MyProfileConvertAdapter): Adapter<MyProfileConvertAdapterArguments, MyProfileViewModel>

        @Binds
        fun bindUseCase(useCase: MyProfileUseCase): IMyProfileUseCase

        @Binds
        fun bindUpdateAvatarUseCase(useCase: UpdateAvatarUseCase): IUpdateAvatarUseCase

        @Binds
        fun bindPhotoRestrictionsEnabledUseCase(
            useCase: PhotoRestrictionsEnabledUseCase
        ): IPhotoRestrictionsEnabledUseCase

        @Binds
        fun bindPhotoUploadStatsUseCase(useCase: PhotoUploadStatsUseCase): IPhotoUploadStatsUseCase

        /**
         * The scope annotation caches the IMyProfileView binding for the life of the screen scope,
         * so consumers of the interface share one instance there.
         */
        @ScreenScope
        @Binds
        fun bindView(profileView: MyProfileView) : IMyProfileView
    }

    @Provides
    @Named("editPhoto")
    fun provideEditPhotoUseCase(
        shadowActivityResult: ShadowActivityResult,
        context: Context
    ): ActivityResultUseCase<String, String> {
        return EditPhotoUseCase(shadowActivityResult, context)
    }

    /**
     * The same qualifier rule applies here under changeHomeClub, and the result type is Company.
     */
    @Provides
    @Named("changeHomeClub")
    fun provideClubSelectionUseCase(
        shadowActivityResult: ShadowActivityResult,
        context: Context
    ): ActivityResultUseCase<Void, Company> {
        return ClubSelectionUseCase(shadowActivityResult, context)
    }

    /**
     * Unlike the profile loader in GetProfileModule, this factory lambda returns the one injected
     * LoadCompaniesTask on every call instead of building a new task; the use case is keyed by
     * that task's simple class name.
     */
    @Provides
    fun loadCompaniesUseCase(
        tasksObservable: TasksObservable,
        task: LoadCompaniesTask
    ): ExecutableObservableUseCase<Void, List<Company>> =
        TaskDataObservableUseCase(
            tasksObservable,
            LoadCompaniesTask::class.java.simpleName,
            null,
        ) { task }

    @Provides
    fun provideValuesFormValidatorBuilder(
        context: Context,
        view: MyProfileView,
        flowConfig: IStandardizedFlowConfig
    ): MyProfileFormDataValidators {
        // The lambda reads view.newPassword when validation runs, so the confirm field is compared
        // with whatever is typed at that moment, not with a value captured here.
        val equalPasswordPairProvider = EqualToProviderConstraint(
            { view.newPassword },
            context.getString(R.string.confirm_password)
        )

        // Arguments are positional, so their order must match the MyProfileFormDataValidators
        // constructor. The second height pair is the first divided by 2.54 (120/2.54 ≈ 47.24,
        // 250/2.54 ≈ 98.43), and the second weight pair is the first multiplied by about 2.2046
        // (30 → 66.14, 300 → 661.39). The email lambda likewise reads the view only when a new
        // password is validated.
        return MyProfileFormDataValidators(
            Validators.createFirstNameValidator(context),
            Validators.createLastNameValidator(context),
            Validators.createEmailValidator(context),
            Validators.createHeightValidator_emptyAllowed(context, 120.0f, 250.0f),
            Validators.createWeightValidator_emptyAllowed(context, 30.0f, 300.0f),
            Validators.createHeightValidator_emptyAllowed(context, 47.24f, 98.43f),
            Validators.createWeightValidator_emptyAllowed(context, 66.14f, 661.39f),
            Validators.createNonEmpty(),
            StandardizedPasswordValidators.forNewPassword(
                context,
                flowConfig.identityProvider()
            ) { view.getEmail() },
            StandardizedPasswordValidators.forConfirmPasswordOnMyProfile(
                context,
                equalPasswordPairProvider
            ),
        )
    }
}
