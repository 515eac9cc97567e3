package com.tortevo.mobile.my_profile.usecases

import com.tortevo.mobile.core.client.ExerciserApi
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.preference.IPreference
import com.tortevo.mobile.core.usecases.LoadUserProfileUseCase
import com.tortevo.mobile.core.usecases.runAsyncAwait
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Loads the member's profile from the server and keeps it as the app's last loaded profile. */
class LoadUserProfileCoroutineUseCase @Inject constructor(
    private val exerciserApi: ExerciserApi,
    private val userProfile: IPreference<UserProfile>,
) : LoadUserProfileUseCase {

    override fun invoke(): Flow<Result<UserProfile?>> = flow {
        emit(runCatching { runAsyncAwait { exerciserApi.getProfile() }.also(userProfile::set) })
    }
}
