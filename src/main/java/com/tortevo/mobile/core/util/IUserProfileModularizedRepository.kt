package com.tortevo.mobile.core.util

import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.preference.IPreference
import javax.inject.Inject

/** The signed-in member's profile, for the feature modules. */
interface IUserProfileModularizedRepository {
    suspend fun getProfilePicture(): String?

    fun getGender(): String?
}

/** Reads the profile that the app keeps from its last load. */
class UserProfileModularizedRepository @Inject constructor(
    private val userProfile: IPreference<UserProfile>
) : IUserProfileModularizedRepository {
    override suspend fun getProfilePicture(): String? = userProfile.get()?.profilePicture

    override fun getGender(): String? = userProfile.get()?.gender
}
