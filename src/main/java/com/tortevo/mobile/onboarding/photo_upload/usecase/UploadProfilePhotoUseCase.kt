/*
 * Uploads the photo at a content or file uri as the profile picture, checking the network first
 * and reading the whole file into memory.
 */
package com.tortevo.mobile.onboarding.photo_upload.usecase

import android.content.ContentResolver
import android.net.Uri
import com.tortevo.mobile.core.usecases.INetworkInfoUseCase
import com.tortevo.mobile.core.usecases.runAsyncAwait
import com.tortevo.mobile.network.exception.connection.NoInternetConnectionException
import com.tortevo.mobile.onboarding.photo_upload.api.ProfilePhotoClient
import javax.inject.Inject

interface IUploadProfilePhotoUseCase {
    /** Makes the photo at [uri] the member's profile photo; offline it throws NoInternetConnectionException. */
    suspend operator fun invoke(uri: String)
}

class UploadProfilePhotoUseCase @Inject constructor(
    private val contentResolver: ContentResolver,
    private val networkInfoUseCase: INetworkInfoUseCase,
    private val client: ProfilePhotoClient,
) : IUploadProfilePhotoUseCase {

    override suspend fun invoke(uri: String) {
        // The network is checked before the file is read, so an offline device fails without
        // touching the file.
        if (!networkInfoUseCase.isNetworkAvailable()) throw NoInternetConnectionException()
        runAsyncAwait {
            // A null stream throws NullPointerException, which reaches the caller like any other
            // failure.
            val photo = contentResolver.openInputStream(Uri.parse(uri))!!.use { it.readBytes() }
            client.uploadProfilePicture(photo)
        }
    }
}
