/*
 * Uploads a photo from a uri, then fetches the profile again and hands its profilePicture to the
 * observer. Both steps run in sequence in one block passed to runWithCoroutine with the given
 * scope and observer.
 */
package com.tortevo.mobile.my_profile.usecases

import com.tortevo.mobile.core.client.ExerciserApi
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.onboarding.photo_upload.usecase.IUploadProfilePhotoUseCase
import kotlinx.coroutines.CoroutineScope

/** Makes the photo at a content uri the member's profile photo; its new address goes to the observer. */
interface IUpdateAvatarUseCase {
    operator fun invoke(uri: String, observer: UseCaseObserver<String?>)
}

class UpdateAvatarUseCase(
    private val coroutineScope: CoroutineScope,
    private val uploadProfilePhotoUseCase: IUploadProfilePhotoUseCase,
    private val exerciserApi: ExerciserApi,
) : IUpdateAvatarUseCase {

    override fun invoke(uri: String, observer: UseCaseObserver<String?>) {
        runWithCoroutine(coroutineScope, observer) {
            // Runs to completion before the fetch, so the fetched profile already carries the new
            // picture.
            uploadProfilePhotoUseCase(uri)
            // The address comes from the fresh profile, not from the upload call; it can be null,
            // which the presenter passes to setPhoto as the placeholder case.
            observer.onData(runAsyncAwait { exerciserApi.getProfile().profilePicture })
        }
    }
}
