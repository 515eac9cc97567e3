package com.tortevo.mobile.my_profile.usecases

import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver

/** Fetches the member's photo upload statistics for [observer]. */
interface IPhotoUploadStatsUseCase {
    operator fun invoke(observer: UseCaseObserver<PhotoUploadStats>)
}
