package com.tortevo.mobile.mwa.domain.usecase

import com.tortevo.mobile.mwa.data.repository.MicroWebAppRepository
import javax.inject.Inject

/** The member's exerciser data, for the micro web apps. */
class GetExerciserInfoUseCase @Inject constructor(
    private val repository: MicroWebAppRepository,
    private val getUserCredentials: GetUserCredentialsUseCase,
)
