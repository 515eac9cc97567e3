package com.tortevo.mobile.core.usecases

import com.tortevo.mobile.core.model.UserProfile
import kotlinx.coroutines.flow.Flow

/** Loads the member's profile; each load is emitted as a result. */
interface LoadUserProfileUseCase {

    operator fun invoke(): Flow<Result<UserProfile?>>
}
