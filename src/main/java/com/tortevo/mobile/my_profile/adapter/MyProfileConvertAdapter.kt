/*
 * Turns a UserProfile and optional photo upload statistics into the profile screen's view model.
 * Height and weight lose the ".0" when they are whole numbers. The banner text is asked of the use
 * case only when statistics exist.
 */
package com.tortevo.mobile.my_profile.adapter

import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.core.presentation.view.IDataView2
import com.tortevo.mobile.my_profile.usecases.IMyProfileUseCase
import com.tortevo.mobile.my_profile.viewmodel.MyProfileViewModel

/**
 * A null photoUploadStats gives a view model with no photo banner text.
 */
class MyProfileConvertAdapterArguments(val profile: UserProfile, val photoUploadStats: PhotoUploadStats?)

/** The member's profile and photo upload statistics as the profile screen shows them. */
class MyProfileConvertAdapter(view: IDataView2<MyProfileViewModel>, private val useCase: IMyProfileUseCase) :
    Adapter<MyProfileConvertAdapterArguments, MyProfileViewModel>(view) {

    override fun getViewModel(data: MyProfileConvertAdapterArguments): MyProfileViewModel = with(data.profile) {
        MyProfileViewModel(
            firstname, lastname, email,
            height?.let(::format).orEmpty(), weight?.let(::format).orEmpty(),
            profilePicture,
            data.photoUploadStats?.let(useCase::photoBannerText),
        )
    }

    /**
     * A float with no fractional part prints as an integer, e.g. 180.0 gives "180" while 72.5
     * stays "72.5". A null height or weight becomes "" in getViewModel.
     */
    private fun format(value: Float): String = if (value % 1 == 0f) value.toInt().toString() else value.toString()
}
