/*
 * Fetches photo upload statistics from the exerciser API and passes them to a use-case observer,
 * running the call through runWithCoroutine on the injected coroutine scope.
 */
package com.tortevo.mobile.my_profile.usecases

import com.tortevo.mobile.core.client.ExerciserApi
import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.core.usecases.runWithCoroutine
import com.tortevo.mobile.core.usecases.observable.UseCaseObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class PhotoUploadStatsUseCase @Inject constructor(
    private val coroutineScope: CoroutineScope,
    val exerciserApi: ExerciserApi
) : IPhotoUploadStatsUseCase {

    override fun invoke(observer: UseCaseObserver<PhotoUploadStats>) {
        runWithCoroutine(coroutineScope, observer) {

            val photoUploadStats = runAsyncAwait { exerciserApi.getPhotoUploadStats() }

            // onData is called only after runAsyncAwait has returned the stats, so the observer
            // never sees a partial result.
            observer.onData(photoUploadStats)
        }
    }
}
